/*
 * Read access shared by RecordMusic and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface RecordMusicOrBuilder extends MessageOrBuilder {
}
