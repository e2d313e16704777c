/*
 * Stores two strings for the emotion keyboard, the current tab and a JSON page-index value, in the
 * shared preferences registered as "DefaultPreferenceHelper".
 */
package com.kuaishou.gifshow.prefs;

import android.content.SharedPreferences;

import com.smile.gifshow.annotation.preference.PreferenceRegistry;

public final class EmotionPrefs {

    private static final SharedPreferences prefs = (SharedPreferences) PreferenceRegistry.get("DefaultPreferenceHelper");

    /**
     * apply() writes asynchronously, but a get right after returns the new value from memory.
     */
    public static void setCurrentEmotionKeyboardTab(String index) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("current_emotion_keyboard_tab", index);
        editor.apply();
    }

    /**
     * Returns an empty string when no tab has been saved yet; the same default applies to the page
     * index below.
     */
    public static String getCurrentEmotionKeyboardTab() {
        return prefs.getString("current_emotion_keyboard_tab", "");
    }

    public static void setPageIndexInAllEmotionTab(String jsonInfo) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("page_index_in_all_emotion_tab", jsonInfo);
        editor.apply();
    }

    public static String getPageIndexInAllEmotionTab() {
        return prefs.getString("page_index_in_all_emotion_tab", "");
    }
}
