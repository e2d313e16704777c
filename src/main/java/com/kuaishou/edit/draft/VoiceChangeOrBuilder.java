/*
 * Read access shared by VoiceChange and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface VoiceChangeOrBuilder extends MessageOrBuilder {
}
