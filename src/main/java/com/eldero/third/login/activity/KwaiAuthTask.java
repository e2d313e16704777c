/*
 * Runs off the UI thread to check whether Kwai authorization is available. If it is, it posts
 * KwaiSSOActivity.startKwaiAuth to the UI thread; if the check fails or throws, the activity
 * finishes without a result.
 */
package com.eldero.third.login.activity;

import com.kwai.auth.AuthManager;

import java.io.IOException;

final class KwaiAuthTask implements Runnable {
    private final KwaiSSOActivity activity;

    KwaiAuthTask(KwaiSSOActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        KwaiSSOActivity kwaiSSOActivity = this.activity;
        try {
            if (AuthManager.getInstance().getSession().isAuthAvailable()) {
                kwaiSSOActivity.runOnUiThread(() -> kwaiSSOActivity.startKwaiAuth());
            } else {
                // The exception only routes control into the catch below; its message is never
                // shown.
                throw new IOException("未安装快手");
            }
        } catch (Exception e) {
            kwaiSSOActivity.cancelAndFinish();
        }
    }
}
