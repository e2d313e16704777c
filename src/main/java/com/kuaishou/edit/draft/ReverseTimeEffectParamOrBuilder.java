/*
 * Read access shared by ReverseTimeEffectParam and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface ReverseTimeEffectParamOrBuilder extends MessageOrBuilder {
}
