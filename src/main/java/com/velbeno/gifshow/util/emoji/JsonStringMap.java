package com.velbeno.gifshow.util.emoji;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.Collections;
import java.util.Map;

/** Emoji aliases: an emoji code to the emoji whose image is shown for it. */
public final class JsonStringMap {

    public static final Map<String, String> stringMap = parse("");

    /** An empty text gives an empty map, so a lookup simply finds no alias. */
    private static Map<String, String> parse(String json) {
        Map<String, String> map = new Gson().fromJson(json, new TypeToken<Map<String, String>>(){}.getType());
        return map != null ? map : Collections.<String, String>emptyMap();
    }

}
