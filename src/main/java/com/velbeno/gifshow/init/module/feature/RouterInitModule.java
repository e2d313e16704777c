package com.velbeno.gifshow.init.module.feature;

import android.app.Application;

import com.velbeno.gifshow.init.InitModule;
import com.velbeno.gifshow.tube2.TubeRouter;

/**
 * Registers the app's link routes (TubeRouter) when the application is created, so DeepLinkRouter
 * and UrlRouter can dispatch links from then on.
 */
public final class RouterInitModule extends InitModule {
    @Override
    public void onAppCreate(Application application) {
        TubeRouter.registerRoutes();
    }
}
