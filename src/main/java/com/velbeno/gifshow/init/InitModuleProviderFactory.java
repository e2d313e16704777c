/*
 * Registers with ImplConfig, passing 1, a factory that builds a new DefaultInitModules whenever an
 * InitModuleProvider implementation is requested.
 */
package com.velbeno.gifshow.init;

import com.smile.gifshow.annotation.plugin.PluginInstanceFactory;
import com.velbeno.utility.impl.ImplConfig;

public final class InitModuleProviderFactory implements PluginInstanceFactory {
    public static final void register() {
        ImplConfig.register(InitModuleProvider.class, new InitModuleProviderFactory(), 1);
    }

    @Override
    public final Object newInstance() {
        return new DefaultInitModules();
    }
}
