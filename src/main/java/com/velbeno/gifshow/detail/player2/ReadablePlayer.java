/*
 * Extends QPhotoPlayer with an isReady query for holders of the controller.
 */
package com.velbeno.gifshow.detail.player2;

import com.velbeno.gifshow.detail.qphotoplayer.QPhotoPlayer;

public interface ReadablePlayer extends QPhotoPlayer {
    boolean isReady();
}
