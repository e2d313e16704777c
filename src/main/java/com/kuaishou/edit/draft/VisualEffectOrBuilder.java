/*
 * Read access shared by VisualEffect and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface VisualEffectOrBuilder extends MessageOrBuilder {
}
