/*
 * Mutable throttle settings read on every bulk read; the limit applies only when enabled and the
 * stream's URL is in allowedUrls.
 */
package com.velbeno.download.throttle;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ThrottleConfig {
    /**
     * Bytes per millisecond; zero or less means no limit.
     */
    int speedLimit = -1;
    boolean enabled = false;
    final Set<String> allowedUrls = new CopyOnWriteArraySet<>();
}
