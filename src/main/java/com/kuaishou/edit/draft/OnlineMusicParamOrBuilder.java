/*
 * Read accessors shared by OnlineMusicParam and its Builder, so callers can read song and selected
 * range from either one.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface OnlineMusicParamOrBuilder extends MessageOrBuilder {
    TimeRange getSelectedRange();

    TimeRangeOrBuilder getSelectedRangeOrBuilder();

    Song getSong();

    SongOrBuilder getSongOrBuilder();

    boolean hasSelectedRange();

    boolean hasSong();
}
