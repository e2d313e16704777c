/*
 * Read access shared by Sticker and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface StickerOrBuilder extends MessageOrBuilder {
}
