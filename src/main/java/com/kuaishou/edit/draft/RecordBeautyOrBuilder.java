/*
 * Read access shared by RecordBeauty and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface RecordBeautyOrBuilder extends MessageOrBuilder {
}
