/*
 * Streams Distance as {"distance": metres}; unknown keys are skipped and a JSON null gives null.
 */
package com.kuaishou.android.model.mix;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;

import java.io.IOException;

public final class DistanceTypeAdapter extends TypeAdapter<Distance> {

  /**
   * No adapter is taken from Gson, since the only field is a double.
   */
  public DistanceTypeAdapter(Gson gson) {
  }

  @Override
  public void write(JsonWriter writer, Distance distance) throws IOException {
    if (distance == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("distance");
    // A distance never set is written as 0.0, and JsonWriter rejects NaN and infinite values
    // unless it is lenient.
    writer.value(distance.mDistance);
    writer.endObject();
  }

  @Override
  public Distance read(JsonReader reader) throws IOException {
    JsonToken token = reader.peek();
    if (token == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    // Any non-object value is skipped whole and read as null.
    if (token != JsonToken.BEGIN_OBJECT) {
      reader.skipValue();
      return null;
    }
    Distance distance = new Distance();
    reader.beginObject();
    while (reader.hasNext()) {
      // With only one known key an if does the work of a switch, and when "distance" is absent the
      // value stays 0.0.
      if ("distance".equals(reader.nextName())) {
        distance.mDistance =
            KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(reader, distance.mDistance);
      } else {
        reader.skipValue();
      }
    }
    reader.endObject();
    return distance;
  }
}
