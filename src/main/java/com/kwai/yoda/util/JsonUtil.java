/*
 * Wraps one shared Gson instance for serializing and parsing JSON. It is built with HTML escaping
 * disabled, so characters such as < and = are written as-is.
 */
package com.kwai.yoda.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public final class JsonUtil {
    private static Gson gson = new GsonBuilder()
            .disableHtmlEscaping()
            .create();

    public static Gson getGson() {
        return gson;
    }

    public static String toJson(Object src) {
        // A Gson created here uses default settings, which escape HTML, unlike the shared
        // instance.
        if (gson == null) {
            gson = new Gson();
        }
        return gson.toJson(src);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        if (gson == null) {
            gson = new Gson();
        }
        return gson.fromJson(json, classOfT);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        if (gson == null) {
            gson = new Gson();
        }
        return gson.fromJson(json, typeOfT);
    }
}
