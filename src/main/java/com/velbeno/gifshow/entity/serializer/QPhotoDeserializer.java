/*
 * Reads JSON as a QPhoto by deserializing it as a BaseFeed through the context, which uses
 * whatever adapter is registered for BaseFeed, and wrapping that feed.
 */
package com.velbeno.gifshow.entity.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.kuaishou.android.model.feed.BaseFeed;
import com.velbeno.gifshow.entity.QPhoto;

import java.lang.reflect.Type;

public final class QPhotoDeserializer implements JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement jsonelement, Type type, JsonDeserializationContext jsondeserializationcontext) {
        return new QPhoto((BaseFeed) jsondeserializationcontext.deserialize(jsonelement, BaseFeed.class));
    }
}
