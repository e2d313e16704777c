/*
 * Keeps the push switch status map as JSON in shared preferences under one key. A save serializes
 * the whole map, and a read deserializes it with the type the caller passes.
 */
package com.smile.gifshow.preference;

import android.content.SharedPreferences;
import android.util.ArrayMap;

import com.smile.gifshow.annotation.provider.JsonHelper;

import java.lang.reflect.Type;

public final class ObjectCache {
    private static final SharedPreferences prefs = ((SharedPreferences) JsonHelper.getPreferences("DefaultPreferenceHelper"));

    public static ArrayMap<String, Boolean> getPushSwitchStatus(Type type) {
        // A missing key yields the non-empty literal "null", which goes on to the deserializer
        // rather than taking the null return below.
        String json = prefs.getString("tube_push_switch_status", "null");
        if (json != null && !json.isEmpty()) {
            return (ArrayMap) JsonHelper.deserialize(json, type);
        }
        return null;
    }

    public static void savePushSwitchStatus(ArrayMap<String, Boolean> map) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("tube_push_switch_status", JsonHelper.serializer.serialize(map));
        // apply updates the preferences in memory at once and writes to disk in the background.
        editor.apply();
    }
}
