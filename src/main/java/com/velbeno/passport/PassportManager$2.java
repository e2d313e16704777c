package com.velbeno.passport;

import com.kwai.middleware.login.base.LoginCallback;
import com.kwai.middleware.login.model.TokenInfo;

final class PassportManager$2 implements LoginCallback<TokenInfo> {

  PassportManager$2(PassportManager manager, String key) {
    this.passportManager = manager;
    this.userKey = key;
  }

  @Override
  public final void onError(Throwable throwable) {
  }

  @Override
  public final void onSuccess(TokenInfo token) {
    passportManager.getTokenStore().saveToken(userKey, token);
  }

  final PassportManager passportManager;
  final String userKey;
}
