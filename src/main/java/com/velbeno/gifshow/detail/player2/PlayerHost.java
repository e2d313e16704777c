/*
 * Contract implemented by PhotoDetailPresenter: exposes the player controller and accepts photo,
 * logger and switch notifications.
 */
package com.velbeno.gifshow.detail.player2;

import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.log.PhotoDetailLogger;

public interface PlayerHost {
    ReadablePlayer getController();

    void setPhoto(QPhoto photo);
    void setLogger(PhotoDetailLogger logger);
    void onSwitch(String reason);
}
