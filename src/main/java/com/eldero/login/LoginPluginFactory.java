/*
 * Plugin factory whose newInstance returns a new LoginPluginImpl on every call.
 */
package com.eldero.login;

import com.smile.gifshow.annotation.plugin.PluginFactory;

public final class LoginPluginFactory implements PluginFactory {
    @Override
    public final Object newInstance() {
        return new LoginPluginImpl();
    }
}
