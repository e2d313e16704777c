/*
 * Reads a login result from a Bundle; the constructor parses immediately, base fields first, then
 * code, state and access token.
 */
package com.kwai.auth.login.kwailogin.applogin;

import android.os.Bundle;
import com.kwai.auth.callback.AuthResponse;

/**
 * Login response by using app.
 */
public final class AppLoginResponse extends AuthResponse {

    public AppLoginResponse(Bundle bundle) {
        this.parse(bundle);
    }

    @Override
    public final void parse(Bundle bundle) {
        super.parse(bundle);
        // Bundle.getString leaves a field null when its key is absent.
        this.code = bundle.getString("kwai_response_code");
        this.state = bundle.getString("kwai_state");
        this.accessToken = bundle.getString("kwai_response_access_token");
    }

    @Override
    public final boolean isSuccess() {
        // Example: result code 1 gives true; any other code gives false.
        return 1 == this.getResultCode();
    }
}
