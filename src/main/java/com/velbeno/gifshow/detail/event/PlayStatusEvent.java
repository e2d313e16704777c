/*
 * Immutable event that wraps a PlayEvent.Status, with its priority fixed at 2 for every instance.
 */
package com.velbeno.gifshow.detail.event;

public class PlayStatusEvent {

    public final PlayEvent.Status status;
    public final int priority;

    public PlayStatusEvent(PlayEvent.Status status) {
        this.status = status;
        this.priority = 2;
    }
}
