/*
 * Common base for third-party login. Subclasses implement login as an Observable of the credential
 * string and keep the Context plus an optional app id, scope and state.
 */
package com.eldero.third.provider;

import android.content.Context;

import io.reactivex.Observable;

public abstract class LoginProvider {
    Context context;
    String appId;
    String scope;
    String state;

    public abstract Observable<String> login();

    LoginProvider(Context context) {
        this.context = context;
    }

    LoginProvider(Context context, String appId, String scope, String state) {
        this.context = context;
        this.appId = appId;
        this.scope = scope;
        this.state = state;
    }
}
