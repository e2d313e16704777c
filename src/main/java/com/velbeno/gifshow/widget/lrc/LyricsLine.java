/*
 * Holds one line of lyrics with its text and start and end times, plus a list of Meta entries that
 * each give a start, a duration and the index where its text begins.
 */
package com.velbeno.gifshow.widget.lrc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class LyricsLine {
    public String text = "";
    public int startTime;
    public int endTime;
    public List<Meta> metas = new ArrayList<>();

    public static class Meta implements Serializable {
        private static final long serialVersionUID = -6299270819514116767L;
        public int mStart;
        public int mDuration;
        public int mStartTextIndex;

        public Meta(int start) {
            // Sets only the text index; the start and the duration stay 0 until they are assigned.
            mStartTextIndex = start;
        }

        public Meta() {
        }
    }
}
