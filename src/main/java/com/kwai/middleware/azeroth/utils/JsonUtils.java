/*
 * Each reader fetches through getElement, then checks the element's kind before converting, so a
 * missing or mistyped member gives the default.
 */
package com.kwai.middleware.azeroth.utils;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Null-safe reads from Gson JSON objects: a missing member, a JSON null or a value of another type
 * gives the default.
 */
public final class JsonUtils {
  public static final JsonParser parser = new JsonParser();

  private JsonUtils() {
  }

  @Nullable
  public static JsonElement getElement(JsonObject object, String key) {
    // A null object gives null; an explicit JSON null member comes back as JsonNull, not null.
    return object == null ? null : object.get(key);
  }

  public static String optString(JsonObject object, String key, String defaultValue) {
    return getString(object, key, defaultValue);
  }

  public static String getString(JsonObject object, String key, String defaultValue) {
    JsonElement element = getElement(object, key);
    // JsonNull fails isJsonPrimitive; numbers and booleans pass, as their text, so 5 gives "5" and
    // true gives "true".
    if (element != null && element.isJsonPrimitive()) {
      return element.getAsString();
    }
    return defaultValue;
  }

  public static boolean getBoolean(JsonObject object, String key, boolean defaultValue) {
    JsonElement element = getElement(object, key);
    // A string "true" is not a boolean primitive, so it gives the default.
    if (element != null && element.isJsonPrimitive() && element.getAsJsonPrimitive().isBoolean()) {
      return element.getAsBoolean();
    }
    return defaultValue;
  }

  public static long getLong(JsonObject object, String key, long defaultValue) {
    JsonElement element = getElement(object, key);
    // A numeric string such as "5" gives the default; 2.7 truncates to 2.
    if (element != null && element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber()) {
      return element.getAsLong();
    }
    return defaultValue;
  }
}
