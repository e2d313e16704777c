/*
 * Read access shared by OriginalVoice and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface OriginalVoiceOrBuilder extends MessageOrBuilder {
}
