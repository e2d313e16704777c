package com.velbeno.gifshow.init.module.feature;

import android.app.Application;
import android.util.Log;

import com.velbeno.gifshow.init.InitModule;

import java.lang.reflect.InvocationTargetException;

/**
 * Registers the app's link routes (TubeRouter) when the application is created, so DeepLinkRouter
 * and UrlRouter can dispatch links from then on. TubeRouter is loaded by its name, as Registrars
 * loads the registrars: a failure inside registerRoutes goes to InitManagerImpl like any module's,
 * and if TubeRouter cannot be loaded the start goes on without routes, with a warning.
 */
public final class RouterInitModule extends InitModule {
    private static final String TAG = "RouterInitModule";

    @Override
    public void onAppCreate(Application application) {
        try {
            Class.forName("com.velbeno.gifshow.tube2.TubeRouter").getMethod("registerRoutes").invoke(null);
        } catch (InvocationTargetException e) {
            // TubeRouter itself failed: that goes to InitManagerImpl like any module's failure.
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException | LinkageError e) {
            Log.w(TAG, "routes not registered", e);
        }
    }
}
