package com.velbeno.gifshow.retrofit;

import com.google.gson.Gson;

/** {@link GsonHelper#GSON} under the name the search history uses. */
public final class JsonHelper2 {
    public static final Gson serializer = GsonHelper.GSON;

    private JsonHelper2() {
    }
}
