/*
 * Registers with SingletonConfig a factory that answers requests for the InitCallbacks singleton
 * by constructing a new InitManagerImpl on each newInstance call.
 */
package com.velbeno.gifshow.init;

import com.smile.gifshow.annotation.plugin.PluginInstanceFactory;
import com.velbeno.utility.singleton.SingletonConfig;

public final class InitManagerFactory implements PluginInstanceFactory {
    public static final void register() {
        SingletonConfig.register(InitCallbacks.class, new InitManagerFactory());
    }

    @Override
    public final Object newInstance() {
        return new InitManagerImpl();
    }
}
