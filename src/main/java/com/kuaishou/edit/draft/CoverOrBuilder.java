/*
 * Read access shared by Cover and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface CoverOrBuilder extends MessageOrBuilder {
}
