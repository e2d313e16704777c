/*
 * Overrides the app-creation hook with an empty body and no super call.
 */
package com.velbeno.gifshow.init.module;

import android.app.Application;

import com.velbeno.gifshow.init.InitModule;

public class StethoInitModule extends InitModule {
    @Override
    public final void onAppCreate(Application app) {
    }
}
