/*
 * Network calls of the passport module; each reports through a LoginCallback typed with TokenInfo,
 * or EmptyResponse when sending an SMS code.
 */
package com.velbeno.passport;

import com.kwai.middleware.login.base.LoginCallback;
import com.kwai.middleware.login.model.EmptyResponse;
import com.kwai.middleware.login.model.TokenInfo;

public interface PassportApi {
    void refreshToken(String key, LoginCallback<TokenInfo> callback);

    void loginAsVisitor(LoginCallback<TokenInfo> callback);

    void sendSmsCode(int smsType, String countryCode, String phone, LoginCallback<EmptyResponse> callback);
}
