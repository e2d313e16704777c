package com.velbeno.passport;

import com.kwai.middleware.login.base.ResponseCallback;
import com.kwai.middleware.login.model.EmptyResponse;
import com.kwai.middleware.login.model.TokenInfo;

public interface PassportApi {
    void refreshToken(String key, ResponseCallback<TokenInfo> callback);

    void loginAsVisitor(ResponseCallback<TokenInfo> callback);

    void sendSmsCode(int smsType, String phone, String captchaToken, ResponseCallback<EmptyResponse> callback);
}
