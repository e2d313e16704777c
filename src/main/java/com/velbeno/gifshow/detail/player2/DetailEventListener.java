/*
 * Forwards player state changes to the presenter; state 4 records progress through cachePlayer,
 * and every other state is ignored.
 */
package com.velbeno.gifshow.detail.player2;

import com.velbeno.plugin.media.player.listener.PlayerStateListener;

final class DetailEventListener implements PlayerStateListener {
    private final PhotoDetailPresenter presenter;

    @Override
    public final void onStateChanged(int state) {
        PhotoDetailPresenter presenter = this.presenter;
        switch (state) {
            case 4:
                presenter.cachePlayer();
                break;
            default:
                break;
        }
    }

    DetailEventListener(PhotoDetailPresenter presenter) {
        this.presenter = presenter;
    }
}
