package com.velbeno.gifshow.init;

import android.app.Application;
import android.content.Context;

/**
 * Init module written in the init(...) style: init(Context) runs when the application attaches,
 * onApplicationCreate when it is created (by default init(Application), then onCreate). onStart
 * runs each time the app comes to the foreground (onResume), as onStop each time it goes to the
 * background.
 */
public abstract class BaseInitModule extends InitModule {
    @Override
    public void onAttach(Context context) {
        init(context);
    }

    @Override
    public void onAppCreate(Application application) {
        onApplicationCreate(application);
    }

    public void onApplicationCreate(Application application) {
        init(application);
        onCreate();
    }

    @Override
    public void onResume() {
        onStart();
    }

    public void init(Context context) {
    }

    public void init(Application application) {
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    /** Application.onTerminate; not called on production devices. */
    public void onApplicationTerminate() {
    }
}
