/*
 * Gson deserializer that does no parsing: it wraps the incoming element in a JsonWrapper, ignoring
 * the target type and context.
 */
package com.velbeno.gifshow.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class JsonWrapperDeserializer implements JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        return new JsonWrapper(jsonElement);
    }
}
