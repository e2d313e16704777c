/*
 * Read access shared by ImportMusicParam and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface ImportMusicParamOrBuilder extends MessageOrBuilder {
}
