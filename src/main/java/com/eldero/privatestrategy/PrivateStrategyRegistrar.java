/*
 * Registers PrivateStrategyPlugin with PluginConfig, using this class as the factory that creates
 * the implementation.
 */
package com.eldero.privatestrategy;

import com.eldero.privateinterface.PrivateStrategyPlugin;
import com.smile.gifshow.annotation.plugin.PluginInstanceFactory;
import com.velbeno.utility.plugin.PluginConfig;

public final class PrivateStrategyRegistrar implements PluginInstanceFactory {

    public static final void register() {
        // Must run before the plugin is looked up through PluginConfig.
        PluginConfig.register(PrivateStrategyPlugin.class,
                new PrivateStrategyRegistrar(), 1);
    }

    @Override
    public final Object newInstance() {
        return new PrivateStrategyPluginImpl();
    }
}
