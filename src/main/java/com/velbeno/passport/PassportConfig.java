/*
 * Settings read by the passport classes: identifiers, URL provider, context, the response codes
 * refreshToken compares, refresh limits and the Gson builder.
 */
package com.velbeno.passport;

import android.content.Context;
import androidx.annotation.NonNull;

public interface PassportConfig {
    @NonNull
    String getAppId();

    @NonNull
    String getVisitorId();

    @NonNull
    PassportUrlProvider getUrlProvider();

    Context getContext();

    boolean isVisitorEnabled();

    int getMaxRefreshCount(String key);

    int getSuccessCode();

    int getExpiredCode();

    com.google.gson.GsonBuilder getGson();
}
