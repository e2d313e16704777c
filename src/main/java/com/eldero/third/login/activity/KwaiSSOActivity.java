/*
 * Runs a Kwai login and returns the authorization code to the caller. onCreate registers the
 * activity as an AuthManager listener and submits KwaiAuthTask, which calls startKwaiAuth once the
 * app is available. startKwaiAuth validates the session and starts the login request. The outcome
 * arrives through onSuccess or onError, and both finish the activity. The listener is removed in
 * onDestroy, pairing the registration in onCreate.
 */
package com.eldero.third.login.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

import com.kwai.async.Async;
import com.kwai.auth.AuthListener;
import com.kwai.auth.AuthManager;
import com.kwai.auth.AuthSession;
import com.kwai.auth.callback.AuthResponse;
import com.kwai.auth.common.KwaiAppUtils;
import com.kwai.auth.common.TaskExecutor;
import com.kwai.auth.login.kwailogin.LoginRequest;

public class KwaiSSOActivity extends FragmentActivity implements AuthListener {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AuthManager.getInstance().addListener(this);
        Async.submit(new KwaiAuthTask(this));
    }

    @Override
    protected void onDestroy() {
        AuthManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    final void startKwaiAuth() {
        boolean z;
        AuthSession authSession = AuthManager.getInstance().getSession();
        LoginRequest loginRequest = new LoginRequest("YOUR_KWAI_APP_ID", "user_info", "uget_state", "code", 1);
        // A finishing activity can't start the login, so the failure goes to the session's
        // listener with code -1009 instead.
        if (isFinishing()) {
            authSession.listener.onError(loginRequest.getRedirectUri(), -1009, "CODE_FAIL_GHOST_ACTIVITY");
            return;
        }
        boolean z2 = loginRequest.loginType == 1;
        if (z2) {
            // For loginType 1, the Kwai app must be available and must pass the API-level check
            // below; otherwise the session's listener receives -1005 or -1006 and nothing is sent.
            if (!authSession.isAuthAvailable()) {
                authSession.listener.onError(loginRequest.getRedirectUri(), -1005, "CODE_CANCEL_NO_APP");
                return;
            }
            authSession.checkInitialized();
            // The installed Kwai app must support an API level above 1.
            if (KwaiAppUtils.getKwaiApiLevel(authSession.context) > 1) {
                z = true;
            } else {
                z = false;
            }
            if (!z) {
                authSession.listener.onError(loginRequest.getRedirectUri(), -1006, "CODE_CANCEL_APP_UNSUPPORT");
                return;
            }
        }
        // The login request runs on the TaskExecutor, with this activity passed along with it.
        TaskExecutor.execute(new LoginRequest.LaunchTask(loginRequest, this));
    }

    @Override
    public final void onSuccess(AuthResponse authResponse) {
        // Only a successful response sets RESULT_OK with the "code" extra; otherwise finish leaves
        // the activity's default canceled result.
        if (authResponse.isSuccess()) {
            Intent intent = new Intent();
            intent.putExtra("code", authResponse.getCode());
            setResult(-1, intent);
        }
        finish();
    }

    @Override
    public final void onError(String str, int i, String str2) {
        cancelAndFinish();
    }

    /**
     * Finishes without setting a result, so the caller sees RESULT_CANCELED with no data, both for
     * errors and for an unavailable app.
     */
    void cancelAndFinish() {
        finish();
    }
}
