/*
 * Registers with SingletonConfig a factory for EmojiResourceCache, whose newInstance builds a
 * cache that scans disk in its constructor; SingletonManager.get(EmojiResourceCache.class) is how
 * the cache is reached.
 */
package com.velbeno.plugin.emotion.display;

import com.smile.gifshow.annotation.plugin.PluginInstanceFactory;
import com.velbeno.utility.singleton.SingletonConfig;

public final class EmojiResourceCacheFactory implements PluginInstanceFactory {
    public static final void register() {
        SingletonConfig.register(EmojiResourceCache.class, new EmojiResourceCacheFactory());
    }

    @Override
    public final Object newInstance() {
        return new EmojiResourceCache();
    }
}
