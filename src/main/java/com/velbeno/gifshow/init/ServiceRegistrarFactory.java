/*
 * Registers with SingletonConfig a factory for the ActivityTracker singleton; each newInstance
 * call returns a new ActivityStack as that implementation.
 */
package com.velbeno.gifshow.init;

import com.smile.gifshow.annotation.plugin.PluginInstanceFactory;
import com.velbeno.utility.singleton.SingletonConfig;

public final class ServiceRegistrarFactory implements PluginInstanceFactory {
    public static final void register() {
        SingletonConfig.register(ActivityTracker.class, new ServiceRegistrarFactory());
    }

    @Override
    public final Object newInstance() {
        return new ActivityStack();
    }
}
