/*
 * Holds state, app id, redirect URI and extra for a login, and creates the handler that will build
 * the outgoing intent. The loginType field is fixed to 1, so the constructor always creates an
 * AppLoginHandler from the app id, redirect URI and extra. The handler field is package-private so
 * the launching runnable in the same package can reach it.
 */
package com.kwai.auth.login.kwailogin;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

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

    /*
     * Launches the login: it takes an intent from the request's handler, records this activity's
     * package as caller, and lets the handler fill a fresh bundle using the application context. The
     * bundle is attached to the intent, which is started for result with request code 0. Nothing
     * happens when the activity is null or finishing, and a missing target activity is silently
     * ignored.
     */
    /**
     * Runnable that sends the login request from the given activity.
     */
    public static final class LaunchTask implements Runnable {
        final LoginRequest request;
        final Activity activity;

        public LaunchTask(LoginRequest request, Activity activity) {
            this.request = request;
            this.activity = activity;
        }

        @Override
        public final void run() {
            if (this.activity != null && !this.activity.isFinishing()) {
                Intent intent = this.request.handler.createIntent(this.activity);

                Bundle bundle = new Bundle();
                // The caller package is set before fillBundle runs.
                this.request.handler.setCallerPackage(this.activity.getPackageName());
                this.request.handler.fillBundle(this.activity.getApplicationContext(), bundle);
                intent.putExtras(bundle);

                try {
                    // Finishing is checked again because building the intent and bundle happens
                    // between the two checks.
                    if (!this.activity.isFinishing()) {
                        this.activity.startActivityForResult(intent, 0);
                        if (this.request.handler.hasFadeAnimation()) {
                            // Looks up kwai_fade_in among the host app's anim resources; an unknown
                            // name yields 0.
                            int animIn = this.activity.getResources().getIdentifier(
                                    "kwai_fade_in", "anim", this.activity.getPackageName());
                            this.activity.overridePendingTransition(animIn, 0);
                        }
                    }
                } catch (ActivityNotFoundException e) {
                    // No activity can handle the login intent.
                }
            }
        }
    }
}
