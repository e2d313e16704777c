/*
 * Initializes the emotion plugin on a background task when the lifecycle pauses and again when it
 * stops, each time only if the module is enabled.
 */
package com.velbeno.gifshow.init.module.feature;

import com.kwai.async.Async;
import com.velbeno.gifshow.init.InitModule;
import com.velbeno.plugin.emotion.EmotionPlugin;
import com.velbeno.utility.plugin.PluginManager;

public final class EmotionInitModule extends InitModule {
    @Override
    public final void onPause() {
        if (isEnabled()) {
            // Async.execute runs the plugin lookup and its init off the calling thread.
            Async.execute(() -> initEmotionPlugin());
        }
    }

    private static void initEmotionPlugin() {
        PluginManager.get(EmotionPlugin.class).init();
    }

    @Override
    public final void onStop() {
        if (isEnabled()) {
            Async.execute(() -> initEmotionPluginLater());
        }
    }

    private static void initEmotionPluginLater() {
        PluginManager.get(EmotionPlugin.class).init();
    }
}
