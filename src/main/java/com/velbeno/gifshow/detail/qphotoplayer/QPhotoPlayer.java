/*
 * A PlayerController that also accepts listeners and reports buffering, playing state and whether
 * it plays a given photo.
 */
package com.velbeno.gifshow.detail.qphotoplayer;

import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.plugin.player.PlayerController;

public interface QPhotoPlayer extends PlayerController {
    void addListener(PlayerCallback playerCallback);

    int getBufferedPercent();

    boolean isPlaying();

    boolean isSameSource(QPhoto qPhoto);
}
