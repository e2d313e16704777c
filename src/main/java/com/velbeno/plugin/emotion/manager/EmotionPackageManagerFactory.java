/*
 * Lets SingletonConfig build the EmotionPackageManager that SingletonManager returns. register
 * must run before the manager is first requested.
 */
package com.velbeno.plugin.emotion.manager;

import com.smile.gifshow.annotation.plugin.PluginInstanceFactory;
import com.velbeno.utility.singleton.SingletonConfig;

public final class EmotionPackageManagerFactory implements PluginInstanceFactory {
    @Override
    public final Object newInstance() {
        return new EmotionPackageManager();
    }

    public static final void register() {
        SingletonConfig.register(EmotionPackageManager.class, new EmotionPackageManagerFactory());
    }
}
