/*
 * Read access shared by BeautyFilter and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface BeautyFilterOrBuilder extends MessageOrBuilder {
}
