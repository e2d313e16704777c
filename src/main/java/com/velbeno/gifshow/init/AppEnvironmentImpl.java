/*
 * Supplies AppEnv's application and Gson by returning GifshowApp's application context and the
 * shared GsonHelper.GSON instance, creating nothing of its own.
 */
package com.velbeno.gifshow.init;

import android.app.Application;

import com.google.gson.Gson;
import com.velbeno.gifshow.AppEnv;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.retrofit.GsonHelper;

public final class AppEnvironmentImpl extends AppEnv {
    @Override
    public final Application getApplication() {
        return GifshowApp.getAppContext();
    }

    @Override
    public final Gson getGson() {
        return GsonHelper.GSON;
    }
}
