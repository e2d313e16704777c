/*
 * PlayerControl backed by a PhotoPlayer. Duration, position and seeks go straight to the player.
 * Pause and resume do not touch the player: they post a PlayEvent for the photo's entity on
 * EventBus. A callback passed to seekToWithCallback runs once, on whichever comes first of the
 * player's next seek-complete or prepared notification. The constructor registers both listeners
 * on the player.
 */
package com.velbeno.gifshow.detail.playback;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.detail.event.PlayEvent;
import com.velbeno.gifshow.detail.presenter.PhotoPlayer;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.util.rx.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class IjkPlayerControl extends PlayerControl {
    /**
     * Holds at most one callback. A later seekToWithCallback replaces it, and a plain seekTo
     * clears it, so only the latest request is answered.
     */
    private Runnable pendingCallback;
    private final IMediaPlayer.OnSeekCompleteListener seekCompleteListener;
    private final IMediaPlayer.OnPreparedListener preparedListener;
    private final int resumeDelaySeconds;
    protected final PhotoPlayer mediaPlayer;

    // runs the callback of the last seekToWithCallback once
    private void onSeekComplete(IMediaPlayer iMediaPlayer) {
        if (this.pendingCallback != null) {
            this.pendingCallback.run();
            this.pendingCallback = null;
        }

    }

    /**
     * Runs the same one-shot callback on prepare too, and clears it so a following seek-complete
     * does not run it again.
     */
    private void onPrepared(IMediaPlayer iMediaPlayer) {
        if (this.pendingCallback != null) {
            this.pendingCallback.run();
            this.pendingCallback = null;
        }

    }

    @Override
    public final long getDuration() {
        return this.mediaPlayer.getDuration();
    }

    @Override
    public final void resume() {
        EventBus bus = EventBus.INSTANCE;
        EventBus.post(new PlayEvent(this.photo.mEntity, PlayEvent.Status.RESUME, 1));
    }

    @Override
    public final void pause() {
        EventBus bus = EventBus.INSTANCE;
        EventBus.post(new PlayEvent(this.photo.mEntity, PlayEvent.Status.PAUSE, 1));
    }

    @Override
    public final long getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public final void seekTo(long timestamp) {
        // Clearing here keeps an older callback from firing when this seek completes.
        this.pendingCallback = null;
        mediaPlayer.seekTo(timestamp);
    }

    @Override
    public final void seekToWithCallback(long timestamp, Runnable callback) {
        this.pendingCallback = callback;
        mediaPlayer.seekTo(timestamp);
    }

    @Override
    public final long getResumeDelayMillis() {
        // Multiplying by a long avoids int overflow; for example, 3 seconds gives 3000 ms.
        return resumeDelaySeconds * 1000L;
    }

    public IjkPlayerControl(@NonNull PhotoPlayer photoPlayer, QPhoto photoEntity, int resumeDelaySeconds) {
        super(photoEntity);
        this.seekCompleteListener = iMediaPlayer -> onSeekComplete(iMediaPlayer);
        this.preparedListener = iMediaPlayer -> onPrepared(iMediaPlayer);
        this.mediaPlayer = photoPlayer;
        this.mediaPlayer.addOnSeekCompleteListener(this.seekCompleteListener);
        this.mediaPlayer.addOnPreparedListener(this.preparedListener);
        this.resumeDelaySeconds = resumeDelaySeconds;
    }
}
