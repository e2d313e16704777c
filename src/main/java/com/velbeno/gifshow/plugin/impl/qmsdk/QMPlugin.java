/*
 * Declares the QM SDK plugin: SDK setup, app start and hidden signals tied to an activity, and a
 * startup consumer.
 */
package com.velbeno.gifshow.plugin.impl.qmsdk;

import android.app.Activity;

import com.velbeno.retrofit.consumer.Consumer;
import com.velbeno.utility.plugin.Plugin;

public interface QMPlugin extends Plugin {
    void initQMSDK();

    void appStart(Activity activity);

    void appHidden(Activity activity);

    Consumer buildStartupConsumer();
}
