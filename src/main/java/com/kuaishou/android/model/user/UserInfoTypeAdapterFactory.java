/*
 * Gson factory that returns a UserInfoTypeAdapter only when the raw type is exactly UserInfo, and
 * null otherwise so Gson tries its other factories.
 */
package com.kuaishou.android.model.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class UserInfoTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        return (typeToken.getRawType() == UserInfo.class) ? (TypeAdapter<T>) new UserInfoTypeAdapter(gson) : null;
    }
}
