/*
 * Read access shared by OperationMusicParam and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface OperationMusicParamOrBuilder extends MessageOrBuilder {
}
