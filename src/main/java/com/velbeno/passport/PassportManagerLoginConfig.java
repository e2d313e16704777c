/*
 * Adapts PassportManager to the login library's LoginConfig, returning a new NoOpLoginAction per
 * call and the Gson builder from the manager's config, which must already be assigned.
 */
package com.velbeno.passport;

import androidx.annotation.NonNull;

import com.kwai.middleware.login.base.LoginAction;
import com.kwai.middleware.login.base.LoginConfig;

public final class PassportManagerLoginConfig implements LoginConfig {

  public PassportManagerLoginConfig(PassportManager manager) {
    this.passportManager = manager;
  }

  @Override
  @NonNull
  public final LoginAction getLoginAction() {
    return new NoOpLoginAction();
  }

  @Override
  public final com.google.gson.GsonBuilder getGson() {
    return passportManager.config.getGson();
  }

  final PassportManager passportManager;
}
