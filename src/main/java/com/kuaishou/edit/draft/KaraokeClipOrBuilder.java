/*
 * Read access shared by KaraokeClip and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface KaraokeClipOrBuilder extends MessageOrBuilder {
}
