/*
 * Plugs SpringPlugin into PluginConfig. register hands over this factory, and each newInstance
 * call returns a fresh SpringPluginImpl rather than a shared instance.
 */
package com.eldero.spring;

import com.eldero.tubespringinterface.SpringPlugin;
import com.smile.gifshow.annotation.plugin.PluginInstanceFactory;
import com.velbeno.utility.plugin.PluginConfig;

public final class SpringPluginFactory implements PluginInstanceFactory {
    public static void register() {
        PluginConfig.register(SpringPlugin.class, new SpringPluginFactory(), 1);
    }

    @Override // com.smile.gifshow.annotation.plugin.PluginInstanceFactory
    public final Object newInstance() {
        return new SpringPluginImpl();
    }
}
