/*
 * Listener hooks for a player's preparation, release and source switches.
 */
package com.velbeno.gifshow.detail.qphotoplayer;

public interface PlayerCallback {
    void onPrepared();

    void onRelease();

    void onSourceChanged(PlaySourceSwitcher.PlaySource playSource);
}
