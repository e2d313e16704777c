package com.velbeno.passport;

import android.content.Context;
import android.support.annotation.a_2;

public interface PassportConfig {
    @a_2
    String getAppId();

    @a_2
    String getVisitorId();

    @a_2
    PassportUrlProvider getUrlProvider();

    Context getContext();

    boolean isVisitorEnabled();

    int getMaxRefreshCount(String key);

    int getSuccessCode();

    int getExpiredCode();

    com.google.gson.f getGson();
}
