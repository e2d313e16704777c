/*
 * Holds state, app id, redirect URI and extra for a login, and creates the handler that will build
 * the outgoing intent. The loginType field is fixed to 1, so the constructor always creates an
 * AppLoginHandler from the app id, redirect URI and extra. The handler field is package-private so
 * the launching runnable in the same package can reach it.
 */
package com.kwai.auth.login.kwailogin;

import androidx.annotation.NonNull;
import com.kwai.auth.callback.LoginHandler;
import com.kwai.auth.login.kwailogin.applogin.AppLoginHandler;
import com.kwai.auth.login.kwailogin.h5login.H5LoginHandler;

/**
 * KwaiAuthorize login request
 */
public final class LoginRequest {

    private final String state;

    private final String appId;

    private final String redirectUri;

    private final String extra;

    public final int loginType;

    LoginHandler handler;

    public LoginRequest(
            @NonNull String state,
            @NonNull String appId,
            @NonNull String redirectUri,
            String extra,
            int loginType) {
        this.state = state;
        this.appId = appId;
        this.redirectUri = redirectUri;
        this.extra = extra;
        // Only app login is used; the requested type is ignored
        this.loginType = 1;

        switch (this.loginType) {
            case 1:
                this.handler = new AppLoginHandler(this.appId, this.redirectUri, this.extra);
                break;
            case 2:
                this.handler = new H5LoginHandler(this.appId, this.redirectUri, this.extra);
                break;
            default:
                throw new IllegalArgumentException("use Constant.LoginType");
        }
        // The state is set after the switch; every branch either assigns the handler or throws.
        this.handler.setState(this.state);
    }

    public final String getRedirectUri() {
        return this.redirectUri;
    }
}
