/*
 * Declares the lifecycle entry points the init manager receives: attach, app create, activity
 * created with or without saved state, and activity destroyed.
 */
package com.velbeno.gifshow.init;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public interface InitCallbacks {
    void onAttach(Context context);

    void onAppCreate(Application application);

    void onActivityCreated(Activity activity);

    void onActivityCreatedWithState(Activity activity, Bundle bundle);

    void onActivityDestroyed(Activity activity);
}
