package com.velbeno.passport;

import com.kwai.middleware.login.base.ResponseCallback;
import com.kwai.middleware.login.model.TokenInfo;

final class PassportManager$2 implements ResponseCallback<TokenInfo> {

  PassportManager$2(PassportManager manager, String key) {
    this.passportManager = manager;
    this.userKey = key;
  }

  @Override
  public final void onFailure(Throwable throwable) {
  }

  @Override
  public final void onSuccess(TokenInfo token) {
    passportManager.getTokenStore().saveToken(userKey, token);
  }

  final PassportManager passportManager;
  final String userKey;
}
