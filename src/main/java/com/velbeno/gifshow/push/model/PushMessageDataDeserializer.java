/*
 * Gson deserializer for PushMessageData. It first binds the JSON with a plain Gson to the class
 * supplied by the app config, and returns that result at once if both title and body are
 * non-empty. Otherwise it falls back to the nested "push_notification" block, which may be an
 * object or a string holding JSON. From that block it copies over only the title and body that are
 * still empty.
 */
package com.velbeno.gifshow.push.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.velbeno.gifshow.push.PushManager;

import java.lang.reflect.Type;

public class PushMessageDataDeserializer implements JsonDeserializer<PushMessageData> {
    /**
     * A plain Gson with no adapters registered. Calling fromJson from inside deserialize therefore
     * does not route back into this class.
     */
    private static final Gson GSON_PARSER = new Gson();

    private static final JsonParser JSON_PARSER = new JsonParser();

    /**
     * True only when the key is present and its value is not JSON null.
     */
    private static boolean hasValue(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull();
    }

    private static JsonElement optElement(JsonObject object, String key) {
        if (!object.has(key)) {
            return null;
        }
        JsonElement ele = object.get(key);
        if (ele.isJsonNull()) {
            return null;
        }
        // a primitive holding a JSON string is parsed into an element
        if (ele instanceof JsonPrimitive) {
            return JSON_PARSER.parse(ele.getAsString());
        }
        return ele;
    }

    @Override
    public PushMessageData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Gson parser = GSON_PARSER;
        // The app config picks the concrete class, so it must be PushMessageData or a subclass for
        // this assignment to hold.
        PushMessageData data = parser.fromJson(json, PushManager.getInstance().getAppConfig().getMessageDataClass());
        if (!TextUtils.isEmpty(data.mTitle) && !TextUtils.isEmpty(data.mBody)) {
            return data;
        }

        // Reached only when the title or the body is empty; the cast assumes a JSON object.
        JsonObject object = (JsonObject)json;

        // mPushContent may already be set by the first binding if the JSON carried an
        // "mPushContent" key. In that case "push_notification" is ignored.
        if (data.mPushContent == null && hasValue(object, PushMessageData.PUSH_CONTENT)) {
            data.mPushContent = parser.fromJson(
                    optElement(object, PushMessageData.PUSH_CONTENT),
                    PushMessageData.Content.class);
        }

        // Only empty fields are filled. For example,
        // {"title":"A","push_notification":{"title":"B","body":"C"}} gives title "A" and body "C".
        if (data.mPushContent != null && TextUtils.isEmpty(data.mTitle)) {
            data.mTitle = data.mPushContent.mTitle;
        }
        if (data.mPushContent != null && TextUtils.isEmpty(data.mBody)) {
            data.mBody = data.mPushContent.mBody;
        }

        return data;
    }
}
