// Stand-in for the Kwai OpenSDK (not served by any registry): the part of a login request that
// builds the intent for the Kwai app. Only the members the app calls.
package com.kwai.auth.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class LoginHandler {
    protected final String appId;
    protected final String redirectUri;
    protected final String extra;
    protected String state;
    protected String callerPackage;

    protected LoginHandler(String appId, String redirectUri, String extra) {
        this.appId = appId;
        this.redirectUri = redirectUri;
        this.extra = extra;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCallerPackage(String callerPackage) {
        this.callerPackage = callerPackage;
    }

    public abstract Intent createIntent(Activity activity);

    public void fillBundle(Context context, Bundle bundle) {
        bundle.putString("kwai_request_app_id", appId);
        bundle.putString("kwai_request_redirect_uri", redirectUri);
        bundle.putString("kwai_state", state);
        bundle.putString("kwai_request_caller_package", callerPackage);
    }

    public boolean hasFadeAnimation() {
        return false;
    }
}
