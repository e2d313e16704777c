/*
 * Read access shared by ColorFilter and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface ColorFilterOrBuilder extends MessageOrBuilder {
}
