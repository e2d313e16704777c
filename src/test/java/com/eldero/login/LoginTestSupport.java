package com.eldero.login;

import com.eldero.accountinterface.AccountPlugin;
import com.eldero.accountinterface.PassportService;
import com.velbeno.utility.plugin.PluginManager;


/** The app's passport service, for the login tests (server, login and waiting: TubeTestSupport). */
final class LoginTestSupport {
  private LoginTestSupport() {
  }

  static PassportService passport() {
    return PluginManager.get(AccountPlugin.class).getPassportService();
  }
}
