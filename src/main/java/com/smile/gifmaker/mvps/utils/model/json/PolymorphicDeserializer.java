package com.smile.gifmaker.mvps.utils.model.json;

import com.google.common.base.Function;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Deserializes a base type into the subclass the JSON asks for: the selector makes an instance of
 * the right subclass from the JSON object, the fallback one when the selector gives none. The
 * fields are then read by Gson into that subclass. A failure is reported to errorListener and
 * gives null.
 */
public abstract class PolymorphicDeserializer<T, C> implements JsonDeserializer<Object> {

  /** Told of every JSON value that could not be parsed. */
  public interface ErrorListener {
    void onError(Exception e, JsonElement json, Type type);
  }

  private final Function<JsonObject, T> selector;
  private final Function<C, T> fallback;
  protected ErrorListener errorListener;

  protected PolymorphicDeserializer(Function<JsonObject, T> selector, Function<C, T> fallback) {
    this.selector = selector;
    this.fallback = fallback;
  }

  protected Object parse(JsonElement json, Type type, JsonDeserializationContext context) {
    try {
      T instance = json.isJsonObject() ? selector.apply(json.getAsJsonObject()) : null;
      if (instance == null) {
        instance = fallback.apply(null);
      }
      return context.deserialize(json, instance.getClass());
    } catch (RuntimeException e) {
      if (errorListener != null) {
        errorListener.onError(e, json, type);
      }
      return null;
    }
  }
}
