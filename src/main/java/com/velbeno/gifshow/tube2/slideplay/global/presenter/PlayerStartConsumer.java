/*
 * Starts playback for the loaded photo. After the detail response has been handled, it takes the
 * player cached for detailParam.mPhoto from PlayerCache and starts it; if none is cached, nothing
 * happens.
 */
package com.velbeno.gifshow.tube2.slideplay.global.presenter;

import com.velbeno.gifshow.detail.player2.PlayerCache;
import com.velbeno.gifshow.detail.qphotoplayer.QPhotoPlayer;

import io.reactivex.functions.Consumer;

final class PlayerStartConsumer implements Consumer {
    private final TubeDetailLazyPresenterGroup presenter;

    @Override
    public final void accept(Object value) {
        QPhotoPlayer player = PlayerCache.takePlayer(presenter.detailParam.mPhoto);
        if(player != null)
            player.start();
    }

    PlayerStartConsumer(TubeDetailLazyPresenterGroup presenter) {
        this.presenter = presenter;
    }
}
