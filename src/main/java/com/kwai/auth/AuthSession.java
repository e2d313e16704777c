/*
 * Holds the application context and the listener for authorization, and validates a result
 * delivered back to an activity. finishWithResult accepts the result when the activity was started
 * by this app's own package, or by the hard-coded external package that AppVerifier confirms is
 * installed and correctly signed. An accepted response goes to the listener as success or error.
 */
package com.kwai.auth;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import com.kwai.auth.callback.AuthResponse;
import com.kwai.auth.util.AppVerifier;

/**
 * Auth session for every authorization.
 */
public final class AuthSession {

    public Context context;

    public AuthListener listener;

    AuthSession(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * isAuthAvailable calls this before touching the package manager.
     */
    public void checkInitialized() {
        if (this.context == null) {
            throw new IllegalStateException("Kwai API must be initialized first when launching the app.");
        }
    }

    public final boolean isAuthAvailable() {
        this.checkInitialized();
        return AppVerifier.isKwaiAuthorized(this.context);
    }

    /**
     * Get authorization session result.
     *
     * @param response     authorization response
     * @param launchingApp activity which received the result
     * @return true if result handle success
     */
    public final boolean finishWithResult(AuthResponse response, Activity launchingApp) {
        // Example: if the calling package equals this app's package, the verification block is
        // skipped and success stays true.
        boolean success = true;
        if (!this.context.getPackageName().equals(launchingApp.getCallingPackage())) {
            String appId = "com.smile.gifmaker";
            if (!appId.equals(launchingApp.getCallingPackage())) {
                new StringBuilder("Package name is ")
                        .append(launchingApp.getCallingPackage());
                success = false;
            } else {
                success = this.isAuthAvailable();
            }
            // On rejection the activity is closed and false is returned without notifying the
            // listener.
            if (!success) {
                launchingApp.finish();
            }
        }
        if (success) {
            if (response.isSuccess()) {
                this.listener.onSuccess(response);
            } else {
                // The response message is passed in the listener's state argument.
                this.listener.onError(response.getError(), response.getResultCode(), response.getMessage());
            }
            launchingApp.finish();
            return true;
        }
        return false;
    }

    final void setListener(@NonNull AuthListener listener) {
        // A null argument is ignored, so an existing listener is kept.
        if (listener != null) {
            this.listener = listener;
        }
    }
}
