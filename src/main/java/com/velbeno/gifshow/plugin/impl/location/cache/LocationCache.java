/*
 * Restores the last saved location from the provider's preferences, where it is stored as JSON
 * under "last_location". It builds the result through a caller-given factory, so each LocationInfo
 * subclass gets its own type back.
 */
package com.velbeno.gifshow.plugin.impl.location.cache;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.velbeno.gifshow.plugin.impl.location.LocationInfo;
import com.velbeno.gifshow.plugin.impl.location.LocationProviderHolder;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocationCache {

    public interface LocationFactory<T extends LocationInfo> {

        T create(double latitude, double longitude, String cityName);
    }

    /**
     * Returns null when preferences are null, the stored string is empty, or the JSON cannot be
     * parsed. Missing coordinate keys give NaN from optDouble, so the result then reports
     * isIllegalLocation; a missing address gives an empty string.
     */
    public static <T extends LocationInfo> T loadLastLocation(LocationFactory<T> factory) {
        T location = null;
        SharedPreferences preferences = LocationProviderHolder.getProvider().getPreferences();
        try {
            if (preferences != null) {
                String lastLocationStr = preferences.getString("last_location", "");
                if (TextUtils.isEmpty(lastLocationStr)) {
                    return null;
                }
                JSONObject object = new JSONObject(lastLocationStr);
                double latitude = object.optDouble("mLatitude");
                double longitude = object.optDouble("mLongitude");
                String address = object.optString("mAddress");
                location = factory.create(latitude, longitude, address);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return location;
    }
}
