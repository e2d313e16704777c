package com.velbeno.gifshow.detail.slideplay;

import android.content.SharedPreferences;

import com.smile.gifshow.annotation.preference.PreferenceRegistry;

/** Switches of the slide-play detail page, kept in the default preferences. */
public final class SlidePlayConfig {
  private static final String KEY_USER_INFO_HIDDEN = "slide_play_user_info_hidden";

  private SlidePlayConfig() {
  }

  /** Whether the author's info row is left out of the top of the comment list (off by default). */
  public static boolean isUserInfoHidden() {
    SharedPreferences prefs = (SharedPreferences) PreferenceRegistry.get("DefaultPreferenceHelper");
    return prefs != null && prefs.getBoolean(KEY_USER_INFO_HIDDEN, false);
  }
}
