/*
 * Converts PhotoMeta objects to and from JSON with Gson's streaming API, mapping JSON keys such as
 * "playCount" and "videoId" onto fields with other names. write always emits all five keys in a
 * fixed order, while read accepts them in any order and skips keys it does not know. A null object
 * is written as JSON null and read back as null.
 */
package com.kuaishou.android.model.mix;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class PhotoMetaTypeAdapter extends TypeAdapter {
    public static final TypeToken<PhotoMeta> typeToken = TypeToken.get(PhotoMeta.class);
    private final Gson gson;

    public PhotoMetaTypeAdapter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final void write(JsonWriter builder, Object value) throws IOException {
        // The cast is unchecked because the class extends the raw TypeAdapter, so a value that is
        // not a PhotoMeta throws ClassCastException here.
        PhotoMeta meta = (PhotoMeta) value;
        if (meta == null) {
            builder.nullValue();
            return;
        }
        builder.beginObject();
        builder.name("comment_count");
        builder.value(meta.mCommentCount);
        builder.name("isLiked");
        builder.value(meta.mLiked);
        builder.name("videoId");
        // A null photo id still gets its key, written as JSON null, so the object always has five
        // entries.
        if (meta.mPhotoId != null) {
            TypeAdapters.STRING.write(builder, meta.mPhotoId);
        } else {
            builder.nullValue();
        }
        builder.name("likeCount");
        builder.value(meta.mLikeCount);
        builder.name("playCount");
        builder.value(meta.mViewCount);
        builder.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        PhotoMeta who = null;
        JsonToken token = reader.peek();
        // A JSON null yields a null PhotoMeta after the token is consumed, which leaves the reader
        // on the next value.
        if (JsonToken.NULL == token) {
            reader.nextNull();
            return who;
        }
        // Any other non-object value, such as a string or an array, is skipped whole and also
        // yields null instead of throwing.
        if (JsonToken.BEGIN_OBJECT != token) {
            reader.skipValue();
            return who;
        }
        reader.beginObject();
        // Fields absent from the JSON keep whatever PhotoMeta's no-argument constructor set, and
        // the numeric helpers receive the current field value along with the reader.
        who = new PhotoMeta();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "playCount": {
                    who.mViewCount = (com.vimeo.stag.KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, who.mViewCount));
                    break;
                }
                case "likeCount": {
                    who.mLikeCount = (com.vimeo.stag.KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, who.mLikeCount));
                    break;
                }
                case "videoId": {
                    who.mPhotoId = (TypeAdapters.STRING.read(reader));
                    break;
                }
                case "isLiked": {
                    who.mLiked = (com.vimeo.stag.KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(reader, who.mLiked));
                    break;
                }
                case "comment_count": {
                    who.mCommentCount = (com.vimeo.stag.KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, who.mCommentCount));
                    break;
                }
                // Unrecognized keys are skipped, so extra fields in the input do not stop parsing.
                default: {
                    reader.skipValue();
                    break;
                }
            }
        }
        // endObject must follow the loop, or the caller would be left positioned inside this
        // object.
        reader.endObject();
        return who;
    }
}
