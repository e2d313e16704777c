package com.eldero.third.platform;

import android.content.Context;

import io.reactivex.Observable;

/**
 * One platform's login: requestAuthCode emits the code (or QQ access token) that platform hands
 * back. The one-argument constructor leaves appId, scope and state null.
 */
public abstract class ThirdPartyLogin {
    final Context context;
    final String appId;
    final String scope;
    final String state;

    ThirdPartyLogin(Context context) {
        this(context, null, null, null);
    }

    ThirdPartyLogin(Context context, String appId, String scope, String state) {
        this.context = context;
        this.appId = appId;
        this.scope = scope;
        this.state = state;
    }

    public abstract Observable<String> requestAuthCode();
}
