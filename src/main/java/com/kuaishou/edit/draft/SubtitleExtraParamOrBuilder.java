/*
 * Read-only access to color, shared by the message and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface SubtitleExtraParamOrBuilder extends MessageOrBuilder {
    int getColor();
}
