/*
 * Launches the login: it takes an intent from the request's handler, records this activity's
 * package as caller, and lets the handler fill a fresh bundle using the application context. The
 * bundle is attached to the intent, which is started for result with request code 0. Nothing
 * happens when the activity is null or finishing, and a missing target activity is silently
 * ignored.
 */
package com.kwai.auth.login.kwailogin;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

/**
 * Runnable that sends the login request from the given activity.
 */
public final class LoginRequest$1 implements Runnable {
    final LoginRequest request;
    final Activity activity;

    public LoginRequest$1(LoginRequest request, Activity activity) {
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
};
