/*
 * Registers a factory with SingletonConfig so it can create a SearchHistoryManager through
 * newInstance, since the manager's constructor is package-private.
 */
package com.velbeno.gifshow.widget;

import com.smile.gifshow.annotation.plugin.PluginInstanceFactory;
import com.velbeno.utility.singleton.SingletonConfig;

public final class SearchHistoryManagerFactory implements PluginInstanceFactory {

    public static final void register() {
        SingletonConfig.register(SearchHistoryManager.class, new SearchHistoryManagerFactory());
    }

    @Override
    public final Object newInstance() {
        return new SearchHistoryManager();
    }

}
