/*
 * Registers itself with SingletonConfig as the plugin factory for ServiceProvider, and each
 * newInstance call creates a new ApiServiceProvider.
 */
package com.velbeno.gifshow.service;

import com.kuaishou.gifshow.network.ServiceProvider;
import com.smile.gifshow.annotation.plugin.PluginInstanceFactory;
import com.velbeno.utility.singleton.SingletonConfig;

public final class ServiceRegistrar implements PluginInstanceFactory {

    public static void registerServices() {
        SingletonConfig.register(ServiceProvider.class, new ServiceRegistrar());
    }

    @Override
    public Object newInstance() {
        return new ApiServiceProvider();
    }
}
