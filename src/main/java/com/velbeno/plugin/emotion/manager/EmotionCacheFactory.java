/*
 * Lets SingletonConfig build the EmotionCache that SingletonManager.get returns. register must run
 * before the first lookup of EmotionCache.
 */
package com.velbeno.plugin.emotion.manager;

import com.smile.gifshow.annotation.plugin.PluginInstanceFactory;
import com.velbeno.utility.singleton.SingletonConfig;

public final class EmotionCacheFactory implements PluginInstanceFactory {
    @Override
    public final Object newInstance() {
        return new EmotionCache();
    }

    public static final void register() {
        SingletonConfig.register(EmotionCache.class, new EmotionCacheFactory());
    }
}
