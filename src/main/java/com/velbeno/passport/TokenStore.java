/*
 * Persists all passport tokens as one Gson-serialized map under key_token_map in a private
 * preferences file named after the package plus _passport. Every read parses the whole map and
 * every save rewrites it whole. The main process uses the preferences directly; other processes go
 * through PassportProvider.
 */
package com.velbeno.passport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kwai.middleware.login.model.TokenInfo;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

class TokenStore {

  private SharedPreferences preferences;

  /**
   * Captured generic type so Gson builds HashMap<String, TokenInfo> instead of raw maps.
   */
  private static final Type mapType = new TypeToken<HashMap<String, TokenInfo>>() {

  }.getType();

  /**
   * Double-checked locking on the volatile field; the first caller's application context is kept
   * and later contexts are ignored.
   */
  public static TokenStore getInstance(Context context) {
    if (instance == null) {
      synchronized (TokenStore.class) {
        if (instance == null) {
          instance = new TokenStore(context.getApplicationContext());
        }
      }
    }
    return instance;
  }

  private static volatile TokenStore instance;

  @SuppressLint("SharedPreferencesObtain")
  private TokenStore(Context context) {
    preferences = context.getSharedPreferences(context.getPackageName() + "_passport", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
  }

  final SharedPreferences getPreferences() {
    return preferences;
  }

  public final TokenInfo getToken(String key) {
    PassportManager passportManager = PassportManager.getInstance();
    if (TextUtils.equals(key, null)) {
      key = "visitor_" + key;
    }
    Map<String, TokenInfo> map = getTokenMap();
    return map.get(key);
  }

  public final Map<String, TokenInfo> getTokenMap() {
    Context context = PassportManager.getInstance().getConfig().getContext();
    String value = ProcessUtils.isMainProcess(context) ? preferences.getString("key_token_map", "{}") : PassportProvider.queryValue(context, "key_token_map", "{}");
    Map<String, TokenInfo> map = null;
    try {
      map = new Gson().fromJson(value, mapType);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Malformed JSON is printed and swallowed, and a null result becomes an empty map, so callers
    // never receive null.
    return map == null ? new HashMap<String, TokenInfo>() : map;
  }

  public final void saveToken(String key, TokenInfo token) {
    PassportManager passportManager = PassportManager.getInstance();
    if (TextUtils.equals(key, null)) {
      key = "visitor_" + key;
    }
    Map<String, TokenInfo> map = getTokenMap();
    // A null token removes the key instead of storing null.
    if (token != null) {
      map.put(key, token);
    } else {
      map.remove(key);
    }
    saveTokenMap(map);
  }

  public final void saveTokenMap(Map<String, TokenInfo> map) {
    putValue("key_token_map", new Gson().toJson(map));
  }

  /**
   * The main process commits synchronously; other processes delegate to
   * PassportProvider.insertValue.
   */
  private void putValue(String key, String value) {
    Context context = PassportManager.getInstance().getConfig().getContext();
    if (ProcessUtils.isMainProcess(context)) {
      preferences.edit().putString(key, value).commit();
    } else {
      PassportProvider.insertValue(context, key, value);
    }
  }
}
