/*
 * On each preparation, posts a PreparedEvent to the default EventBus and starts playback while the
 * presenter is attached and PlayEventHandler has no pause flags.
 */
package com.velbeno.gifshow.detail.player2;

import com.velbeno.plugin.player.PlayerConstants;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class PreparedListener implements IMediaPlayer.OnPreparedListener {
    private final PhotoDetailPresenter presenter;

    @Override
    public final void onPrepared(IMediaPlayer mediaPlayer) {
        PhotoDetailPresenter presenter = this.presenter;
        // The event is posted even when playback is not started.
        EventBus.getDefault().post(new PlayerConstants.PreparedEvent());
        if (presenter.attached && !presenter.bus.hasPauseFlags()) {
            presenter.startPlayback();
        }
    }

    PreparedListener(PhotoDetailPresenter presenter) {
        this.presenter = presenter;
    }
}
