/*
 * Read accessors shared by the message and its Builder, so callers can read file and position from
 * either.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface KaraokeVoiceAssetOrBuilder extends
        MessageOrBuilder {

    String getFile();

    ByteString
    getFileBytes();

    boolean hasPosition();

    TimeRange getPosition();

    TimeRangeOrBuilder
    getPositionOrBuilder();
}
