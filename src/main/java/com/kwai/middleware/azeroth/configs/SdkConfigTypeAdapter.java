package com.kwai.middleware.azeroth.configs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads an {@link SdkConfigResponse} from a JSON object of SDK name to config: a config given as
 * an object or array is kept as its JSON text, a string as the string itself. Writes it back the
 * same way.
 */
public final class SdkConfigTypeAdapter extends TypeAdapter<SdkConfigResponse> {
  @Override
  public void write(JsonWriter out, SdkConfigResponse value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }
    out.beginObject();
    for (Map.Entry<String, String> entry : value.configs.entrySet()) {
      out.name(entry.getKey()).value(entry.getValue());
    }
    out.endObject();
  }

  @Override
  public SdkConfigResponse read(JsonReader in) throws IOException {
    JsonElement root = new JsonParser().parse(in);
    Map<String, String> configs = new LinkedHashMap<>();
    if (root != null && root.isJsonObject()) {
      JsonObject object = root.getAsJsonObject();
      for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
        JsonElement config = entry.getValue();
        if (config.isJsonPrimitive()) {
          configs.put(entry.getKey(), config.getAsString());
        } else if (!config.isJsonNull()) {
          configs.put(entry.getKey(), config.toString());
        }
      }
    }
    return new SdkConfigResponse(configs);
  }
}
