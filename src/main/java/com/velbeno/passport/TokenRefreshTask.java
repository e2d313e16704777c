/*
 * Runnable for PassportManager's executor that logs in as a visitor when its key has no stored
 * token or an empty service token, saving the result through VisitorLoginCallback.
 */
package com.velbeno.passport;

import android.text.TextUtils;

import com.kwai.middleware.login.model.TokenInfo;

final class TokenRefreshTask implements Runnable {

    private final PassportManager manager;

    private final String userKey;

    @Override
    public final void run() {
        PassportManager passportManager = manager;
        String key = userKey;
        TokenInfo token = passportManager.getToken(key);
        if (token == null || TextUtils.isEmpty(token.getServiceToken())) {
            passportManager.getApi().loginAsVisitor(new PassportManager.VisitorLoginCallback(passportManager, key));
        }
    }

    TokenRefreshTask(PassportManager manager, String key) {
        this.manager = manager;
        this.userKey = key;
    }
}
