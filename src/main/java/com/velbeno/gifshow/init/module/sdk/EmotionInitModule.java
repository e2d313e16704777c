/*
 * Initializes the emotion plugin off the main thread, both on create and again on every resume.
 * Each time, an async task fetches the plugin from PluginManager and calls init.
 */
package com.velbeno.gifshow.init.module.sdk;

import com.kwai.async.Async;
import com.velbeno.gifshow.init.BaseInitModule;
import com.velbeno.plugin.emotion.EmotionPlugin;
import com.velbeno.utility.plugin.PluginManager;

public final class EmotionInitModule extends BaseInitModule {

    @Override
    public final void onCreate() {
        Async.execute(() -> {
            EmotionPlugin plugin = PluginManager.get(EmotionPlugin.class);
            plugin.init();
        });
    }

    @Override
    public final void onResume() {
        // Same task as in onCreate, so init runs again on each resume.
        Async.execute(() -> {
            EmotionPlugin plugin = PluginManager.get(EmotionPlugin.class);
            plugin.init();
        });
    }
}
