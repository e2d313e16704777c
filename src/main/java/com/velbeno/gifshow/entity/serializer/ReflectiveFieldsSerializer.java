/*
 * Serializes a feed by reflecting over the fields declared on its own class, so inherited fields
 * are skipped. Each eligible field value is serialized by the context using its runtime class, and
 * the resulting objects are merged into one result with JsonUtils.merge, in the order
 * getDeclaredFields returns, which Java does not specify.
 */
package com.velbeno.gifshow.entity.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;
import com.smile.gifmaker.mvps.utils.SyncableProvider;
import com.velbeno.utility.JsonUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

/**
 * Flattens a SyncableProvider (a feed) into one JSON object built from its nested model fields.
 */
public final class ReflectiveFieldsSerializer implements JsonSerializer {
    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext jsonserializationcontext) {
        return serializeFields((SyncableProvider) obj, jsonserializationcontext);
    }

    // Merges the JSON of every non-static, non-transient, non-primitive, non-string field into one object;
    // a field with @SerializedName is nested under that name.
    private static JsonElement serializeFields(SyncableProvider model, JsonSerializationContext jsonserializationcontext) {
        Object obj;
        Field[] declaredFields = model.getClass().getDeclaredFields();
        JsonObject result = new JsonObject();
        for (Field field : declaredFields) {
            int modifiers = field.getModifiers();
            // isAssignableFrom(String.class) is true for String and its supertypes, so fields
            // typed Object, CharSequence or Serializable are skipped as well as strings.
            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.getType().isPrimitive() && !field.getType().isAssignableFrom(String.class)) {
                SerializedName serializedName = field.getAnnotation(SerializedName.class);
                field.setAccessible(true);
                try {
                    obj = field.get(model);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    obj = null;
                }
                JsonObject fieldJson;
                if (serializedName == null) {
                    if (obj != null) {
                        // An unannotated value must serialize to a JSON object, since
                        // getAsJsonObject throws for an array or primitive; its keys land at the
                        // top level, so {"id":1} adds id directly.
                        fieldJson = jsonserializationcontext.serialize(obj, obj.getClass()).getAsJsonObject();
                    } else {
                        fieldJson = null;
                    }
                } else {
                    // An annotated field nests, so @SerializedName("photo") holding {"id":1} adds
                    // {"photo":{"id":1}}; a null value leaves an empty object that merges to
                    // nothing.
                    fieldJson = new JsonObject();
                    if (obj != null) {
                        fieldJson.add(serializedName.value(), jsonserializationcontext.serialize(obj, obj.getClass()).getAsJsonObject());
                    }
                }
                if (fieldJson != null) {
                    JsonUtils.merge(result, fieldJson);
                }
            }
        }
        return result;
    }
}
