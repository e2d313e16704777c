/*
 * Registers this factory with PluginConfig under the LoginPlugin interface, and the factory builds
 * a new LoginPluginImpl each time newInstance is called.
 */
package com.eldero.login;

import com.eldero.logininterface.LoginPlugin;
import com.smile.gifshow.annotation.plugin.PluginInstanceFactory;
import com.velbeno.utility.plugin.PluginConfig;

public final class LoginPluginRegister implements PluginInstanceFactory {
  public static final void register() {
    PluginConfig.register(LoginPlugin.class, new LoginPluginRegister(), 1);
  }


  @Override
  public final Object newInstance() {
    return new LoginPluginImpl();
  }
}
