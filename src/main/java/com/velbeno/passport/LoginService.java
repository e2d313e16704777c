/*
 * Network calls Passport makes: visitor login, token refresh for a key, and verifying a code for a
 * phone, each answered through a LoginCallback.
 */
package com.velbeno.passport;

import com.kwai.middleware.login.base.LoginCallback;
import com.kwai.middleware.login.model.EmptyResponse;
import com.kwai.middleware.login.model.TokenInfo;

public interface LoginService {

    void visitorLogin(LoginCallback<TokenInfo> callback);

    void refreshToken(String key, LoginCallback<TokenInfo> callback);

    void verifyCode(int type, String phone, String code, LoginCallback<EmptyResponse> callback);
}
