package com.velbeno.gifshow.init;

import android.app.Activity;
import android.app.Application;

/**
 * Init module written in the init(...) style: init(Application) runs when the application is
 * created, init(Activity) each time the home activity is created or resumed.
 */
public abstract class AppInitModule extends InitModule {
    @Override
    public void onAppCreate(Application application) {
        init(application);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        init(activity);
    }

    public void init(Application application) {
    }

    public void init(Activity activity) {
    }
}
