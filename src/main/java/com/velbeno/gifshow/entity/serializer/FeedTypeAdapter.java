package com.velbeno.gifshow.entity.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kuaishou.android.model.feed.BaseFeed;
import com.kuaishou.android.model.feed.PhotoType;
import com.kuaishou.android.model.feed.VideoFeed;
import com.smile.gifmaker.mvps.utils.model.json.PolymorphicDeserializer;
import com.velbeno.gifshow.log.EventLogger;
import com.velbeno.utility.JsonUtils;

import java.lang.reflect.Type;

public final class FeedTypeAdapter extends PolymorphicDeserializer<BaseFeed, Void> {
    public FeedTypeAdapter() {
        // Picks the feed class from the integer "type" field; a missing field reads as 0.
        super(json -> {
            PhotoType type = PhotoType.fromInt(JsonUtils.optInt(json, "type", 0));
            // a feed of unknown type that carries main video urls is treated as a video
            if (type == PhotoType.UNKNOWN && (JsonUtils.has(json, "mainMvUrls") || JsonUtils.has(json, "main_mv_urls_h265"))) {
                 type = PhotoType.VIDEO;
             }
            return type.createFeed();
        }, ignored -> new VideoFeed());
        // Parse errors are logged with the message, raw JSON and target type instead of being
        // thrown from here.
        errorListener = (e, ele, type) -> {
            final JsonObject log = new JsonObject();
            log.addProperty("exception", e.getMessage());
            log.addProperty("json", ele.toString());
            log.addProperty("type", type.toString());
            EventLogger.logEvent("exception", log.toString());
        };
    }

    @Override
    public final Object deserialize(JsonElement jsonelement, Type type, JsonDeserializationContext jsondeserializationcontext) {
        // Every feed is parsed against BaseFeed, whatever type Gson asked for.
        return (BaseFeed) super.parse(jsonelement, BaseFeed.class, jsondeserializationcontext);
    }
}
