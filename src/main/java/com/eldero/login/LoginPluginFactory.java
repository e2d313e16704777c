/*
 * Plugin factory whose newInstance returns a new LoginPluginImpl on every call.
 */
package com.eldero.login;

import com.smile.gifshow.annotation.plugin.PluginInstanceFactory;

public final class LoginPluginFactory implements PluginInstanceFactory {
    @Override
    public final Object newInstance() {
        return new LoginPluginImpl();
    }
}
