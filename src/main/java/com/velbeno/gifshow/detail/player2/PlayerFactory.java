/*
 * Builds an unmuted QPhotoPlayer on the application context, starting at startPositionMs and
 * autoplaying as asked; callers check isSameSource before calling prepareAsync.
 */
package com.velbeno.gifshow.detail.player2;

import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.detail.qphotoplayer.PlayerBuilder;
import com.velbeno.gifshow.detail.qphotoplayer.QPhotoPlayer;
import com.velbeno.gifshow.entity.QPhoto;

public final class PlayerFactory {
    public static QPhotoPlayer createPlayer(QPhoto photo, boolean autoPlay, long startPositionMs) {
        PlayerBuilder builder = new PlayerBuilder();
        builder.setContext(GifshowApp.getAppContext().getApplicationContext())
            .setStartPositionMs(startPositionMs).setMute(false).setAutoPlay(autoPlay);
        return builder.build();
    }
}
