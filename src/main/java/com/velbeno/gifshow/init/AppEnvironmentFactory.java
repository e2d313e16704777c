/*
 * Registers a factory with SingletonConfig so that the AppEnv singleton is built as a new
 * AppEnvironmentImpl each time newInstance is called.
 */
package com.velbeno.gifshow.init;

import com.smile.gifshow.annotation.plugin.PluginInstanceFactory;
import com.velbeno.gifshow.AppEnv;
import com.velbeno.utility.singleton.SingletonConfig;

public final class AppEnvironmentFactory implements PluginInstanceFactory {
    public static final void register() {
        SingletonConfig.register(AppEnv.class, new AppEnvironmentFactory());
    }

    @Override
    public final Object newInstance() {
        return new AppEnvironmentImpl();
    }
}
