/*
 * Settings an app supplies to the login code: its name, a marker handler, and a Gson builder. By
 * default the builder registers LoginInfoDeserializer, keyed by the app name, and accepts NaN and
 * infinite floats.
 */
package com.kwai.middleware.login.base;

import androidx.annotation.NonNull;

import com.google.gson.GsonBuilder;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.LoginInfoDeserializer;

public interface LoginConfig {

    @NonNull
    String getAppName();

    @NonNull
    LoginMarker getHandler();

    default GsonBuilder createGson() {
        return new GsonBuilder()
                .registerTypeAdapter(LoginInfo.class, new LoginInfoDeserializer(getAppName()))
                .serializeSpecialFloatingPointValues();
    }
}
