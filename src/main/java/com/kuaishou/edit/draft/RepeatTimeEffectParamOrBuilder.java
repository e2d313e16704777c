/*
 * Read access shared by RepeatTimeEffectParam and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface RepeatTimeEffectParamOrBuilder extends MessageOrBuilder {
}
