/*
 * What the preference caches read and write through: the named preference store and the JSON
 * parsing of the installed PreferenceDelegate, and the serializer that writes values as JSON.
 */
package com.smile.gifshow.annotation.provider;

import com.smile.gifshow.annotation.preference.PreferenceHolder;
import com.smile.gifshow.annotation.preference.PreferenceRegistry;
import com.velbeno.gifshow.retrofit.GsonHelper;

import java.lang.reflect.Type;

public final class JsonHelper {
  /** Writes values with the Gson the delegate parses them back with. */
  public static final Serializer serializer = value -> GsonHelper.GSON.toJson(value);

  private JsonHelper() {
  }

  public static Object getPreferences(String name) {
    return PreferenceRegistry.get(name);
  }

  public static <D> D deserialize(String string, Type type) {
    return PreferenceHolder.delegate.parseJson(string, type);
  }

  public interface Serializer {
    String serialize(Object value);
  }
}
