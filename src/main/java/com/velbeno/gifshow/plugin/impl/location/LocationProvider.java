/*
 * Supplies location strings by key and the preferences that location data is read from.
 */
package com.velbeno.gifshow.plugin.impl.location;

import android.content.SharedPreferences;

public interface LocationProvider {

    public String getString(String key);

    public SharedPreferences getPreferences();
}
