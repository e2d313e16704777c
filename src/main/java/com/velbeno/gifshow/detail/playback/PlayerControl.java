/*
 * Abstract playback control for one QPhoto, which subclasses read from photo; implementations
 * provide pause, resume, seeking with an optional completion callback, duration, position and
 * resume delay in milliseconds.
 */
package com.velbeno.gifshow.detail.playback;

import com.velbeno.gifshow.entity.QPhoto;

public abstract class PlayerControl {
    protected final QPhoto photo;

    public abstract void pause();

    public abstract void resume();

    public abstract void seekTo(long position);

    public abstract void seekToWithCallback(long position, Runnable callback);

    public abstract long getDuration();

    public abstract long getCurrentPosition();

    public abstract long getResumeDelayMillis();

    public PlayerControl(QPhoto photoEntity) {
        this.photo = photoEntity;
    }
}
