/*
 * Read access to a time effect draft (feature id, attributes, type, range, parameter), shared by
 * TimeEffect and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

/**
 * Common read interface for a time effect and its builder. The type is given both as a raw int and
 * as TimeEffect.Type. Each nested message, including the three parameter kinds, has a presence
 * check, a getter and an OrBuilder view.
 */
public interface TimeEffectOrBuilder extends MessageOrBuilder {
    /**
     * Returns the parameter case TimeEffect defines; hasSlowParam, hasRepeatParam and
     * hasReverseParam check each parameter message on its own.
     */
    TimeEffect.ParameterCase getParameterCase();

    boolean hasFeatureId();

    FeatureId getFeatureId();

    FeatureIdOrBuilder getFeatureIdOrBuilder();

    boolean hasAttributes();

    Attributes getAttributes();

    AttributesOrBuilder getAttributesOrBuilder();

    int getSdkType();

    boolean hasRange();

    TimeRange getRange();

    TimeRangeOrBuilder getRangeOrBuilder();

    int getTypeValue();

    TimeEffect.Type getType();

    boolean hasSlowParam();

    SlowTimeEffectParam getSlowParam();

    SlowTimeEffectParamOrBuilder getSlowParamOrBuilder();

    boolean hasRepeatParam();

    RepeatTimeEffectParam getRepeatParam();

    RepeatTimeEffectParamOrBuilder getRepeatParamOrBuilder();

    boolean hasReverseParam();

    ReverseTimeEffectParam getReverseParam();

    ReverseTimeEffectParamOrBuilder getReverseParamOrBuilder();
}
