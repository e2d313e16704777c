/*
 * Small pieces of app state kept across launches in the "DefaultPreferenceHelper" preferences:
 * when the follow feed and the notification prompt were last opened, which upgrade version was
 * announced and whether it was read, whether the settings entry was clicked, and the per-user
 * cache map that clearing the cache empties.
 */
package com.smile.gifshow.preference;

import android.content.SharedPreferences;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.smile.gifshow.DefaultPreferenceHelper;
import com.velbeno.gifshow.retrofit.GsonHelper;

public final class AppStateHelper {
  private static final String KEY_LAST_TIMESTAMP = "follow_feed_last_timestamp";
  private static final String KEY_LAST_NOTIFICATION_PROMPT_TIME = "last_notification_prompt_time";
  private static final String KEY_UPGRADE_VERSION_CODE = "upgrade_version_code";
  private static final String KEY_UPGRADE_VERSION_READ = "upgrade_version_read";
  private static final String KEY_SETTING_CLICKED = "setting_clicked";
  private static final String KEY_USER_CACHE = "user_cache";

  private AppStateHelper() {
  }

  private static SharedPreferences prefs() {
    return DefaultPreferenceHelper.getPreferences();
  }

  /**
   * When the follow feed was last requested, in epoch milliseconds; 0 before the first time.
   */
  public static long getLastTimestamp() {
    return prefs().getLong(KEY_LAST_TIMESTAMP, 0L);
  }

  public static void setLastTimestamp(long timestamp) {
    prefs().edit().putLong(KEY_LAST_TIMESTAMP, timestamp).apply();
  }

  /**
   * When the prompt to turn notifications on was last shown; 0 when it never was.
   */
  public static long getLastNotificationPromptTime() {
    return prefs().getLong(KEY_LAST_NOTIFICATION_PROMPT_TIME, 0L);
  }

  public static void setLastNotificationPromptTime(long time) {
    prefs().edit().putLong(KEY_LAST_NOTIFICATION_PROMPT_TIME, time).apply();
  }

  /**
   * The version code of the last upgrade the server offered; 0 when none was.
   */
  public static int getUpgradeVersionCode() {
    return prefs().getInt(KEY_UPGRADE_VERSION_CODE, 0);
  }

  public static void setUpgradeVersionCode(int versionCode) {
    prefs().edit().putInt(KEY_UPGRADE_VERSION_CODE, versionCode).apply();
  }

  public static boolean isUpgradeVersionRead() {
    return prefs().getBoolean(KEY_UPGRADE_VERSION_READ, false);
  }

  public static void setUpgradeVersionRead(boolean read) {
    prefs().edit().putBoolean(KEY_UPGRADE_VERSION_READ, read).apply();
  }

  public static void setSettingClicked(boolean clicked) {
    prefs().edit().putBoolean(KEY_SETTING_CLICKED, clicked).apply();
  }

  /**
   * The stored cache map, read as the given map type; null when none is stored.
   */
  @Nullable
  @SuppressWarnings("unchecked")
  public static <K, V> ArrayMap<K, V> getUserCache(Class<?> type) {
    String json = prefs().getString(KEY_USER_CACHE, null);
    return json == null ? null : (ArrayMap<K, V>) GsonHelper.GSON.fromJson(json, type);
  }

  public static void setUserCache(ArrayMap<?, ?> cache) {
    prefs().edit().putString(KEY_USER_CACHE, GsonHelper.GSON.toJson(cache)).apply();
  }
}
