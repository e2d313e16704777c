/*
 * Groups location callback types; the listener is a marker with no methods, bound to LocationInfo
 * subtypes.
 */
package com.velbeno.gifshow.plugin.impl.location.listener;

import com.velbeno.gifshow.plugin.impl.location.LocationInfo;

public final class LocationCallbacks {

    public interface LocationListener<T extends LocationInfo> {
    }
}
