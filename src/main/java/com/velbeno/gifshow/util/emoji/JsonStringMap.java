package com.velbeno.gifshow.util.emoji;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.Map;

public final class JsonStringMap {

    public static final Map<String, String> stringMap = new Gson().fromJson("", new TypeToken<Map<String, String>>(){}.getType());

}
