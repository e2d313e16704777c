/*
 * Gson serializer that emits the JSON element held in a JsonWrapper through the context; the
 * wrapper's separate value is not written.
 */
package com.velbeno.gifshow.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class JsonWrapperSerializer implements JsonSerializer {
    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext jsonSerializationContext) {
        return jsonSerializationContext.serialize(((JsonWrapper) obj).getJson());
    }
}
