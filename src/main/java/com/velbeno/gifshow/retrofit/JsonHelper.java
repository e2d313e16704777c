package com.velbeno.gifshow.retrofit;

import com.google.gson.Gson;

/** {@link GsonHelper#GSON} under the names the preference code uses. */
public final class JsonHelper {
    public static final Gson gson = GsonHelper.GSON;
    public static final Gson jsonParser = GsonHelper.GSON;

    private JsonHelper() {
    }
}
