package com.velbeno.gifshow.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.entity.serializer.FeedTypeAdapter;
import com.velbeno.gifshow.entity.serializer.QPhotoDeserializer;
import com.velbeno.gifshow.entity.serializer.QPhotoSerializer;
import com.velbeno.gifshow.json.JsonWrapper;
import com.velbeno.gifshow.json.JsonWrapperDeserializer;

/** The Gson that app code uses to store its own objects as JSON, and that reads the server's replies. */
public final class GsonHelper {
    public static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(JsonWrapper.class, new JsonWrapperDeserializer())
            .registerTypeAdapterFactory(new FeedTypeAdapter())
            .registerTypeAdapter(QPhoto.class, new QPhotoDeserializer())
            .registerTypeAdapter(QPhoto.class, new QPhotoSerializer())
            .create();

    private GsonHelper() {
    }
}
