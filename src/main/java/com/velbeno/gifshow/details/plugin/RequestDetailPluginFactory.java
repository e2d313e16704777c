/*
 * Registers a factory for RequestDetailPlugin with PluginConfig. Each newInstance call returns a
 * new RequestDetailPluginImpl.
 */
package com.velbeno.gifshow.details.plugin;

import com.smile.gifshow.annotation.plugin.PluginInstanceFactory;
import com.velbeno.plugin.RequestDetailPlugin;
import com.velbeno.utility.plugin.PluginConfig;

public final class RequestDetailPluginFactory implements PluginInstanceFactory {
    public static final void register() {
        PluginConfig.register(RequestDetailPlugin.class, new RequestDetailPluginFactory(), 1);
    }

    @Override
    public final Object newInstance() {
        return new RequestDetailPluginImpl();
    }
}
