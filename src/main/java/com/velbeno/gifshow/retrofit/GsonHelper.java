package com.velbeno.gifshow.retrofit;

import com.google.gson.Gson;

/** The Gson that app code uses to store its own objects as JSON. */
public final class GsonHelper {
    public static final Gson GSON = new Gson();

    private GsonHelper() {
    }
}
