/*
 * Registers a factory with SingletonConfig so that FileCacheManager instances come from
 * newInstance, which builds a fresh manager.
 */
package com.kuaishou.gifshow.cache;

import com.smile.gifshow.annotation.plugin.PluginInstanceFactory;
import com.velbeno.utility.singleton.SingletonConfig;

public final class CacheManagerFactory implements PluginInstanceFactory {
    public static final void register() {
        SingletonConfig.register(FileCacheManager.class, new CacheManagerFactory());
    }

    @Override
    public final Object newInstance() {
        return new FileCacheManager();
    }
}
