/*
 * Immutable event object whose mode and enabled flag are set once in the constructor.
 */
package com.velbeno.gifshow.detail.event;

public final class BigMarqueeScrollEvent {

    public BigMarqueeScrollEvent(int mode, boolean enabled) {
        this.mode = 4;
        this.enabled = enabled;
    }

    public final int mode;
    public final boolean enabled;
}
