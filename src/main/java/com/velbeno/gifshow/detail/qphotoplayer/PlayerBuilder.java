/*
 * Fluent builder for a QPhotoMediaPlayer. Every setter returns the builder, and each build call
 * creates a new player from the values set so far.
 */
package com.velbeno.gifshow.detail.qphotoplayer;

import android.content.Context;

import com.velbeno.gifshow.detail.qphotoplayer.mediaplayer.QPhotoMediaPlayer;

public final class PlayerBuilder {
    /**
     * There is no default, so build passes null unless setContext was called first.
     */
    private Context context;
    /**
     * By default the player autoplays, has sound on and starts at 0 ms.
     */
    private boolean autoPlay = true;
    private boolean mute = false;
    private long startPositionMs = 0;

    public final PlayerBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public final PlayerBuilder setMute(boolean mute) {
        this.mute = mute;
        return this;
    }

    public final PlayerBuilder setStartPositionMs(long startPositionMs) {
        this.startPositionMs = startPositionMs;
        return this;
    }

    public final PlayerBuilder setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public final QPhotoPlayer build() {
        return new QPhotoMediaPlayer(this.context, this.mute, this.startPositionMs, this.autoPlay);
    }
}
