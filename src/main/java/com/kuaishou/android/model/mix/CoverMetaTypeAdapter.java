/*
 * Streams CoverMeta to and from its JSON keys. Unknown keys are skipped, a JSON null gives a null
 * cover and the client-side keys (cache key, live id, anchor path) are not part of the JSON.
 */
package com.kuaishou.android.model.mix;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.IOException;

/**
 * The CDNUrl[] adapter is taken once from the Gson passed to the constructor and reused for all
 * three url-array keys, on write and on read.
 */
public final class CoverMetaTypeAdapter extends TypeAdapter<CoverMeta> {
  private final TypeAdapter<CDNUrl[]> urlsAdapter;

  public CoverMetaTypeAdapter(Gson gson) {
    urlsAdapter = gson.getAdapter(CDNUrl[].class);
  }

  @Override
  public void write(JsonWriter writer, CoverMeta meta) throws IOException {
    // A null cover is written as a JSON null, which read turns back into null.
    if (meta == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    // Keys go out in a fixed order, though read accepts them in any order.
    writer.name("coverUrl");
    TypeAdapters.STRING.write(writer, meta.mCoverThumbnailUrl);
    writer.name("coverUrls");
    urlsAdapter.write(writer, meta.mCoverThumbnailUrls);
    writer.name("ffCoverUrl");
    TypeAdapters.STRING.write(writer, meta.mFFCoverThumbnailUrl);
    writer.name("ffCoverUrls");
    urlsAdapter.write(writer, meta.mFFCoverThumbnailUrls);
    writer.name("overrideCoverUrls");
    urlsAdapter.write(writer, meta.mOverrideCoverThumbnailUrls);
    writer.name("width");
    writer.value(meta.mWidth);
    writer.name("height");
    writer.value(meta.mHeight);
    writer.endObject();
  }

  @Override
  public CoverMeta read(JsonReader reader) throws IOException {
    JsonToken token = reader.peek();
    if (token == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    // Any other token, such as a string or an array, is consumed whole so the reader moves past
    // it, and the cover comes back null instead of failing the whole parse.
    if (token != JsonToken.BEGIN_OBJECT) {
      reader.skipValue();
      return null;
    }
    // Keys absent from the JSON leave the fields at the values a new CoverMeta starts with.
    CoverMeta meta = new CoverMeta();
    reader.beginObject();
    while (reader.hasNext()) {
      // A key sent twice is read twice, so its later value wins.
      switch (reader.nextName()) {
        case "coverUrl":
          meta.mCoverThumbnailUrl = TypeAdapters.STRING.read(reader);
          break;
        case "coverUrls":
          meta.mCoverThumbnailUrls = urlsAdapter.read(reader);
          break;
        case "ffCoverUrl":
          meta.mFFCoverThumbnailUrl = TypeAdapters.STRING.read(reader);
          break;
        case "ffCoverUrls":
          meta.mFFCoverThumbnailUrls = urlsAdapter.read(reader);
          break;
        case "overrideCoverUrls":
          meta.mOverrideCoverThumbnailUrls = urlsAdapter.read(reader);
          break;
        case "width":
          meta.mWidth = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, meta.mWidth);
          break;
        case "height":
          meta.mHeight = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, meta.mHeight);
          break;
        default:
          reader.skipValue();
          break;
      }
    }
    // The loop stops only when hasNext sees the closing brace, so endObject leaves the reader just
    // past this object.
    reader.endObject();
    return meta;
  }
}
