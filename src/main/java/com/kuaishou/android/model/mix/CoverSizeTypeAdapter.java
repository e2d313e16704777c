/*
 * Streams CoverSize as {"w": width, "h": height}; unknown keys are skipped and a JSON null gives
 * null.
 */
package com.kuaishou.android.model.mix;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;

import java.io.IOException;

public final class CoverSizeTypeAdapter extends TypeAdapter<CoverSize> {

  /**
   * The Gson argument is not used, since both keys are plain ints and need no nested adapter.
   */
  public CoverSizeTypeAdapter(Gson gson) {
  }

  @Override
  public void write(JsonWriter writer, CoverSize size) throws IOException {
    if (size == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("w");
    // Both "w" and "h" are always written, with 0 for a size never set.
    writer.value(size.mWidth);
    writer.name("h");
    writer.value(size.mHeight);
    writer.endObject();
  }

  @Override
  public CoverSize read(JsonReader reader) throws IOException {
    JsonToken token = reader.peek();
    if (token == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    // A non-object value, such as a bare number, is skipped whole and gives null instead of an
    // exception.
    if (token != JsonToken.BEGIN_OBJECT) {
      reader.skipValue();
      return null;
    }
    CoverSize size = new CoverSize();
    reader.beginObject();
    while (reader.hasNext()) {
      // Keys may come in any order, a missing key leaves its field at 0, and a repeated key keeps
      // its last value.
      switch (reader.nextName()) {
        case "w":
          size.mWidth = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, size.mWidth);
          break;
        case "h":
          size.mHeight = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, size.mHeight);
          break;
        default:
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    return size;
  }
}
