package com.velbeno.passport;

import androidx.annotation.NonNull;

import com.kwai.middleware.login.base.LoginAction;
import com.kwai.middleware.login.base.LoginConfig;

public final class PassportManager$1 implements LoginConfig {

  public PassportManager$1(PassportManager manager) {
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
