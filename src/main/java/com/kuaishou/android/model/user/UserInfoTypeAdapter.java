/*
 * Streams UserInfo to and from its JSON keys ("user_id", "headurls", ...). Unknown keys are
 * skipped and a JSON null gives null.
 */
package com.kuaishou.android.model.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.IOException;

public final class UserInfoTypeAdapter extends TypeAdapter<UserInfo> {
  /**
   * Taken once from the constructor's Gson and used only for the "headurls" key.
   */
  private final TypeAdapter<CDNUrl[]> urlsAdapter;

  public UserInfoTypeAdapter(Gson gson) {
    urlsAdapter = gson.getAdapter(CDNUrl[].class);
  }

  @Override
  public void write(JsonWriter writer, UserInfo info) throws IOException {
    if (info == null) {
      writer.nullValue();
      return;
    }
    // Keys go out in a fixed order, while read takes them in any order.
    writer.beginObject();
    writer.name("headurl");
    TypeAdapters.STRING.write(writer, info.mHeadUrl);
    writer.name("headurls");
    urlsAdapter.write(writer, info.mHeadUrls);
    writer.name("user_id");
    TypeAdapters.STRING.write(writer, info.mId);
    writer.name("user_name");
    TypeAdapters.STRING.write(writer, info.mName);
    writer.name("user_sex");
    // The sex is kept as a string on both sides, not as a number.
    TypeAdapters.STRING.write(writer, info.mSex);
    writer.name("user_text");
    TypeAdapters.STRING.write(writer, info.mText);
    writer.name("verified");
    writer.value(info.isVerified);
    writer.endObject();
  }

  @Override
  public UserInfo read(JsonReader reader) throws IOException {
    JsonToken token = reader.peek();
    if (token == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    // A value that is not an object, such as a bare id string, is skipped whole and gives null
    // rather than an exception.
    if (token != JsonToken.BEGIN_OBJECT) {
      reader.skipValue();
      return null;
    }
    // Keys missing from the JSON leave the fields at the values a new UserInfo starts with.
    UserInfo info = new UserInfo();
    reader.beginObject();
    while (reader.hasNext()) {
      // A repeated key is read again, so its last value is kept.
      switch (reader.nextName()) {
        case "headurl":
          info.mHeadUrl = TypeAdapters.STRING.read(reader);
          break;
        case "headurls":
          info.mHeadUrls = urlsAdapter.read(reader);
          break;
        case "user_id":
          info.mId = TypeAdapters.STRING.read(reader);
          break;
        case "user_name":
          info.mName = TypeAdapters.STRING.read(reader);
          break;
        case "user_sex":
          info.mSex = TypeAdapters.STRING.read(reader);
          break;
        case "user_text":
          info.mText = TypeAdapters.STRING.read(reader);
          break;
        case "verified":
          info.isVerified =
              KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(reader, info.isVerified);
          break;
        default:
          reader.skipValue();
          break;
      }
    }
    // The loop ends only when hasNext sees the closing brace, so endObject leaves the reader just
    // past this object.
    reader.endObject();
    return info;
  }
}
