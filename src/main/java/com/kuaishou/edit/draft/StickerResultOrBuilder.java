/*
 * Read access to a sticker placement, shared by StickerResult and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Each string property is offered twice, decoded as String and raw as ByteString. The type comes
 * both as its int value and as StickerResult.Type, and hasRange reports whether the nested range
 * is present.
 */
public interface StickerResultOrBuilder extends MessageOrBuilder {
    float getCenterX();

    float getCenterY();

    float getRotate();

    float getScale();

    boolean hasRange();

    TimeRange getRange();

    TimeRangeOrBuilder getRangeOrBuilder();

    int getZIndex();

    String getPreviewImageFile();

    ByteString getPreviewImageFileBytes();

    String getOutputImageFile();

    ByteString getOutputImageFileBytes();

    boolean getDisableRotate();

    int getTypeValue();

    StickerResult.Type getType();
}
