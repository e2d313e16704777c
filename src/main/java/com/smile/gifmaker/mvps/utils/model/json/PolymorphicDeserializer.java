package com.smile.gifmaker.mvps.utils.model.json;

import com.google.common.base.Function;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Deserializes a base type into the subclass the JSON asks for: the selector makes an instance of
 * the right subclass from the JSON object, the fallback one when the selector gives none. The
 * fields are then read by Gson into that subclass. A failure is reported to errorListener and
 * gives null. Registered as a factory, it serves the base type and each of its subclasses alike; the
 * subclass picked is then read by Gson's own adapter for it, not by this one again.
 */
public abstract class PolymorphicDeserializer<T, C> implements JsonDeserializer<Object>, TypeAdapterFactory {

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

  @Override
  @SuppressWarnings("unchecked")
  public <A> TypeAdapter<A> create(Gson gson, TypeToken<A> type) {
    Class<?> base = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    if (!base.isAssignableFrom(type.getRawType())) {
      return null;
    }
    TypeAdapter<A> delegate = gson.getDelegateAdapter(this, type);
    JsonDeserializationContext context = new JsonDeserializationContext() {
      @Override
      public <R> R deserialize(JsonElement json, Type t) {
        TypeToken<?> token = TypeToken.get(t);
        return base.isAssignableFrom(token.getRawType())
            ? (R) gson.getDelegateAdapter(PolymorphicDeserializer.this, token).fromJsonTree(json) : gson.fromJson(json, t);
      }
    };
    return new TypeAdapter<A>() {
      @Override
      public void write(JsonWriter out, A value) throws IOException {
        delegate.write(out, value);
      }

      @Override
      public A read(JsonReader in) throws IOException {
        JsonElement json = gson.getAdapter(JsonElement.class).read(in);
        return json.isJsonNull() ? null : (A) deserialize(json, type.getType(), context);
      }
    };
  }
}
