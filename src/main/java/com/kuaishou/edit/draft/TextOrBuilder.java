/*
 * Read access to a text draft (feature id, attributes, sticker result, texts, parameter), shared
 * by Text and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Lets callers read a text entry the same way from a finished message or a builder in progress.
 * Nested messages come as has, get and OrBuilder triples, and strings as String plus raw
 * ByteString pairs.
 */
public interface TextOrBuilder extends MessageOrBuilder {
    /**
     * Reports the parameter case Text defines; hasTextExtraParam and hasSubtitleExtraParam give
     * the presence check for each parameter message.
     */
    Text.ParameterCase getParameterCase();

    boolean hasFeatureId();

    FeatureId getFeatureId();

    FeatureIdOrBuilder getFeatureIdOrBuilder();

    boolean hasAttributes();

    Attributes getAttributes();

    AttributesOrBuilder getAttributesOrBuilder();

    boolean hasResult();

    StickerResult getResult();

    StickerResultOrBuilder getResultOrBuilder();

    String getText();

    ByteString getTextBytes();

    String getTimeText();

    ByteString getTimeTextBytes();

    String getAuthorText();

    ByteString getAuthorTextBytes();

    String getLocationText();

    ByteString getLocationTextBytes();

    boolean hasTextExtraParam();

    TextExtraParam getTextExtraParam();

    TextExtraParamOrBuilder getTextExtraParamOrBuilder();

    boolean hasSubtitleExtraParam();

    SubtitleExtraParam getSubtitleExtraParam();

    SubtitleExtraParamOrBuilder getSubtitleExtraParamOrBuilder();
}
