/*
 * Contract for stepping through an ordered set of playback sources. hasNext tells whether another
 * source remains, prepareNext moves to the next source and hands it back inside a Single, and applyTo
 * points a player at that source. Failures arrive inside the Single as a PlaySourceSwitchException that
 * carries an integer code.
 */
package com.velbeno.gifshow.detail.qphotoplayer;

import com.velbeno.gifshow.model.VideoUrlItem;
import com.velbeno.plugin.player.PlayerController;

import io.reactivex.Single;

public interface PlaySourceSwitcher {

    public static class PlaySourceSwitchException extends Exception {
        private static final long serialVersionUID = -4501796178810825126L;
        /**
         * Every constructor sets this code; the single-argument form leaves the exception message
         * null.
         */
        private int mErrorCode;

        public PlaySourceSwitchException(int errorCode, String detailMessage) {
            super(detailMessage);
            this.mErrorCode = errorCode;
        }

        public PlaySourceSwitchException(int errorCode, String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
            this.mErrorCode = errorCode;
        }

        public PlaySourceSwitchException(int errorCode) {
            this.mErrorCode = errorCode;
        }

        public int getErrorCode() {
            return this.mErrorCode;
        }
    }

    public interface PlaySource {
        boolean applyTo(PlayerController playerController);

        int getIndex();

        VideoUrlItem getSource();

        boolean isLast();
    }

    PlaySource getCurrent();

    int getSourceCount();

    boolean hasNext();

    @androidx.annotation.NonNull
    Single<PlaySource> prepareNext();
}
