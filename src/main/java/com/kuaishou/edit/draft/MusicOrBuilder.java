/*
 * Read access to a music draft (feature id, attributes, file, type, source, parameter), shared by
 * Music and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Code written against this type can read either a built Music or a Builder still being edited
 * without converting between them.
 */
public interface MusicOrBuilder extends MessageOrBuilder {
    /**
     * Reports which parameter variant the draft holds, letting callers choose among the six param
     * getters below with a single switch.
     */
    Music.ParameterCase getParameterCase();

    boolean hasFeatureId();

    FeatureId getFeatureId();

    FeatureIdOrBuilder getFeatureIdOrBuilder();

    boolean hasAttributes();

    Attributes getAttributes();

    AttributesOrBuilder getAttributesOrBuilder();

    float getVolume();

    String getFile();

    ByteString getFileBytes();

    boolean getDisableLoop();

    /**
     * Raw number behind getType, for callers that need the stored number itself rather than the
     * enum constant.
     */
    int getTypeValue();

    Music.Type getType();

    boolean hasBuiltInParam();

    BuiltInMusicParam getBuiltInParam();

    BuiltInMusicParamOrBuilder getBuiltInParamOrBuilder();

    boolean hasRecordParam();

    RecordMusicParam getRecordParam();

    RecordMusicParamOrBuilder getRecordParamOrBuilder();

    boolean hasImportParam();

    ImportMusicParam getImportParam();

    ImportMusicParamOrBuilder getImportParamOrBuilder();

    boolean hasOnlineParam();

    OnlineMusicParam getOnlineParam();

    OnlineMusicParamOrBuilder getOnlineParamOrBuilder();

    boolean hasOperationParam();

    OperationMusicParam getOperationParam();

    OperationMusicParamOrBuilder getOperationParamOrBuilder();

    boolean hasMagicEmojiParam();

    MagicEmojiMusicParam getMagicEmojiParam();

    MagicEmojiMusicParamOrBuilder getMagicEmojiParamOrBuilder();

    /**
     * Raw number behind getSource, paired with it in the same way getTypeValue pairs with getType.
     */
    int getSourceValue();

    Music.Source getSource();

    double getDelay();
}
