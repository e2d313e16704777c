/*
 * Writes a QPhoto as the JSON of its wrapped feed alone, the same shape QPhotoDeserializer reads
 * back into a photo.
 */
package com.velbeno.gifshow.entity.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.velbeno.gifshow.entity.QPhoto;

import java.lang.reflect.Type;

public final class QPhotoSerializer implements JsonSerializer {
    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext jsonserializationcontext) {
        return jsonserializationcontext.serialize(((QPhoto) obj).mEntity);
    }
}
