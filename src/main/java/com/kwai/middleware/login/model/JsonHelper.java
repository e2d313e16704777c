/*
 * Reads optional values out of a Gson JsonObject for the login deserializer. Each method returns
 * null or a fallback when a key is missing or holds the wrong kind of value.
 */
package com.kwai.middleware.login.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

final class JsonHelper {

    private static final JsonParser parser = new JsonParser();

    static JsonElement getElement(JsonObject jsonObject, String key) {
        if (!jsonObject.has(key)) {
            return null;
        }
        JsonElement jsonElement = jsonObject.get(key);
        if (jsonElement.isJsonNull()) {
            return null;
        }
        // a primitive value may carry nested JSON as a string, so parse it again
        if (jsonElement instanceof JsonPrimitive) {
            // A string value such as "{\"a\":1}" comes back as the object it encodes; a malformed
            // string makes the parser throw.
            return parser.parse(jsonElement.getAsString());
        }
        return jsonElement;
    }

    /**
     * A present but null, object or array value falls back to defaultValue; numbers and booleans
     * come back as text, e.g. true gives "true".
     */
    static String getString(JsonObject jsonObject, String key, String defaultValue) {
        JsonElement element = jsonObject.get(key);
        if (element != null) {
            if (element.isJsonPrimitive()) {
                return element.getAsString();
            }
        }
        return defaultValue;
    }

    static boolean getBoolean(JsonObject jsonObject, String key, boolean defaultValue) {
        JsonElement element = jsonObject.get(key);
        if (element != null) {
            // Only a real JSON boolean counts; the string "true" does not match.
            if (element.isJsonPrimitive() && ((JsonPrimitive) element).isBoolean()) {
                return element.getAsBoolean();
            }
        }
        return false;
    }
}
