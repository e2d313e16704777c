/*
 * Read access shared by BuiltInMusicParam and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface BuiltInMusicParamOrBuilder extends MessageOrBuilder {
}
