/*
 * Read access shared by Encode and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface EncodeOrBuilder extends MessageOrBuilder {
}
