/*
 * Per-stream record of the previous read's requested size and start time, from which the stream
 * estimates its speed in bytes per millisecond.
 */
package com.velbeno.download.throttle;

public final class ThrottleState {
    final String url;
    ThrottleConfig config;
    int lastReadSize = 0;
    long lastReadTime = -1;
    int measuredSpeed = -1;

    public ThrottleState(ThrottleConfig config, String url) {
        this.url = url;
        this.config = config;
    }
}
