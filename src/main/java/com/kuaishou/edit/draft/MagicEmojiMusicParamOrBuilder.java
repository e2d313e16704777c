/*
 * Read access shared by MagicEmojiMusicParam and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface MagicEmojiMusicParamOrBuilder extends MessageOrBuilder {
}
