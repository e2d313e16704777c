/*
 * Read access shared by RecordMusicParam and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface RecordMusicParamOrBuilder extends MessageOrBuilder {
}
