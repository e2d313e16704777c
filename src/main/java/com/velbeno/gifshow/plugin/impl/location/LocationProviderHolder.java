/*
 * Hands out the registered location provider, or a no-op default when none is set.
 */
package com.velbeno.gifshow.plugin.impl.location;

import android.content.SharedPreferences;

public final class LocationProviderHolder {

    private static LocationProvider provider;

    private static final LocationProvider defaultProvider = new LocationProvider() {
        @Override
        public final String getString(String key) {
            return "";
        }

        @Override
        public final SharedPreferences getPreferences() {
            return null;
        }
    };

    /**
     * Falls back to the default whenever provider is null; the default returns an empty string for
     * any key and null preferences, so callers such as LocationCache must accept null preferences.
     */
    public static LocationProvider getProvider() {
        return provider == null ? defaultProvider : provider;
    }
}
