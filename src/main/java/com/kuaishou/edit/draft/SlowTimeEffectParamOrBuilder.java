/*
 * Read access shared by SlowTimeEffectParam and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface SlowTimeEffectParamOrBuilder extends MessageOrBuilder {
}
