/*
 * Small reads and writes on Gson JSON objects for the feed serializers.
 */
package com.velbeno.utility;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public final class JsonUtils {
  private JsonUtils() {
  }

  /** Whether the object holds a non-null value under the key. */
  public static boolean has(JsonObject json, String key) {
    JsonElement value = json.get(key);
    return value != null && !value.isJsonNull();
  }

  /** The int under the key; the fallback when it is missing or no number. */
  public static int optInt(JsonObject json, String key, int fallback) {
    JsonElement value = json.get(key);
    if (value == null || !value.isJsonPrimitive()) {
      return fallback;
    }
    try {
      return value.getAsInt();
    } catch (NumberFormatException e) {
      return fallback;
    }
  }

  /** Copies every entry of source into target; an entry of source replaces one of the same key. */
  public static void merge(JsonObject target, JsonObject source) {
    for (Map.Entry<String, JsonElement> entry : source.entrySet()) {
      target.add(entry.getKey(), entry.getValue());
    }
  }
}
