/*
 * Registers a factory with PluginConfig so that RequestTube2Plugin is served by
 * RespondRequestTube2PluginImpl. Each newInstance call builds a fresh implementation object, and
 * register must run before the plugin is requested.
 */
package com.velbeno.gifshow.tube2.plugin;

import com.smile.gifshow.annotation.plugin.PluginInstanceFactory;
import com.velbeno.plugin.RequestTube2Plugin;
import com.velbeno.utility.plugin.PluginConfig;

// 注册 RequestTube2Plugin 的实现
public final class RequestTube2PluginRegistrar implements PluginInstanceFactory {
    @Override
    public final Object newInstance() {
        return new RespondRequestTube2PluginImpl();
    }
    public static final void register() {
        PluginConfig.register(RequestTube2Plugin.class, new RequestTube2PluginRegistrar(), 1);
    }
}
