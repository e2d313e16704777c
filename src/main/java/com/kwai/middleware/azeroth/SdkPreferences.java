package com.kwai.middleware.azeroth;

import android.content.Context;
import android.content.SharedPreferences;

import com.kwai.middleware.azeroth.utils.Constants;

import java.util.HashMap;
import java.util.Map;

/**
 * The Azeroth SDK's own preferences file: the middleware SDK versions reported so far and how
 * often the SDK upgrade dialog was shown.
 */
public final class SdkPreferences {
  private static final String NAME = "azeroth_sdk";
  private static final String KEY_SDK_INFO_MAP = "KEY_CURRENT_SDK_INFO_MAP";
  private static final String KEY_PROMPT_COUNT = "KEY_PROMPT_COUNT";
  private static final SdkPreferences INSTANCE = new SdkPreferences();

  private SdkPreferences() {
  }

  public static SdkPreferences getInstance() {
    return INSTANCE;
  }

  public SharedPreferences getPreferences() {
    return AzerothSdk.getInstance().getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
  }

  /** The reported SDK versions by SDK name, as a new map the caller may change. */
  public Map<String, String> getSdkInfoMap() {
    Map<String, String> map = Constants.GSON.fromJson(
        getPreferences().getString(KEY_SDK_INFO_MAP, ""), Constants.MAP_TYPE);
    return map == null ? new HashMap<>() : new HashMap<>(map);
  }

  public int getPromptCount() {
    return getPreferences().getInt(KEY_PROMPT_COUNT, 0);
  }

  public void setPromptCount(int count) {
    getPreferences().edit().putInt(KEY_PROMPT_COUNT, count).apply();
  }
}
