/*
 * Turns feed JSON into the matching BaseFeed subclass. The constructor gives the parent a factory
 * that picks the feed class from the numeric type field, a second factory that returns a
 * VideoFeed, and an error listener that logs failures. deserialize lets the parent parse, fills
 * any still-empty meta fields, then runs afterDeserialize, so that hook sees the metas.
 */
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

import java.lang.reflect.Field;
import java.lang.reflect.Type;

public final class FeedTypeAdapter extends PolymorphicDeserializer<BaseFeed, Void> {
    public FeedTypeAdapter() {
        super(json -> {
            // A missing type field reads as 0 before being mapped to a PhotoType.
            PhotoType type = PhotoType.fromInt(JsonUtils.optInt(json, "type", 0));
            // a feed of unknown type that carries main video urls is treated as a video
            if (type == PhotoType.UNKNOWN && (JsonUtils.has(json, "mainMvUrls") || JsonUtils.has(json, "main_mv_urls_h265"))) {
                 type = PhotoType.VIDEO;
             }
            return type.createFeed();
        }, ignored -> new VideoFeed());
        // Each failure is logged as one "exception" event whose payload is a JSON string holding
        // the message, the offending element and the target type.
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
        BaseFeed feed = (BaseFeed) super.parse(jsonelement, BaseFeed.class, jsondeserializationcontext);
        // Called even on a null feed; readMetas then starts its walk at Object and does nothing.
        readMetas(feed, jsonelement, jsondeserializationcontext);
        if (feed != null) {
            feed.afterDeserialize();
        }
        return feed;
    }

    /** A feed's metas (its fields of the model's *Meta types) are read from the feed's own JSON object. */
    private static void readMetas(BaseFeed feed, JsonElement json, JsonDeserializationContext context) {
        // Visits only classes below BaseFeed, from the concrete class upward; for a direct
        // subclass such as VideoFeed only its own declared fields are checked, and BaseFeed's are
        // not.
        for (Class c = feed == null ? Object.class : feed.getClass(); c != BaseFeed.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                try {
                    // Each null field whose type name ends in Meta is filled from the whole feed
                    // JSON object, so a meta already set during parsing is kept.
                    if (field.getType().getName().endsWith("Meta") && field.get(feed) == null) {
                        field.set(feed, context.deserialize(json, field.getType()));
                    }
                } catch (IllegalAccessException e) {
                    // metas are public fields
                }
            }
        }
    }
}
