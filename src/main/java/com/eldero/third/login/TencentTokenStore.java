/*
 * Keeps the Tencent access token, open id and expiry time in the shared login preferences. The
 * getters return null until saveToken has run, and hasToken checks only that a token exists, not
 * whether it has expired.
 */
package com.eldero.third.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.velbeno.utility.Log;

public final class TencentTokenStore extends LoginStore {
    private String tokenPlaceholder = "";
    private String openIdPlaceholder = "";
    
    public final String getToken() {
        return this.preferences.getString("tencent_token", null);
    }

    public final String getOpenId() {
        return this.preferences.getString("tencent_openid", null);
    }

    public final void saveToken(String accessToken, String openId, String expiresInStr) {
        long expiresInSeconds;
        try {
            expiresInSeconds = Long.parseLong(expiresInStr);
        } catch (NumberFormatException e) {
            Log.errorWithThrowable("@", "Illegal arguments: " + expiresInStr, e);
            // An expiry string that cannot be parsed falls back to 2592000 seconds, which is
            // thirty days.
            expiresInSeconds = 2592000;
        }

        // Add a buffer (30 minutes)
        long now = System.currentTimeMillis();
        long buffer = 30 * 60 * 1000;
        long expiresAt = expiresInSeconds * 1000 + now;
        // The stored expiry is moved 30 minutes early: expiresIn "7200" gives now + 7,200,000 −
        // 1,800,000 = now + 5,400,000 ms.
        expiresAt -= buffer;

        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("tencent_token", accessToken);
        editor.putString("tencent_openid", openId);
        editor.putLong("tencent_expires", expiresAt);
        // commit writes synchronously, so the values are on disk when saveToken returns.
        editor.commit();
    }

    public final boolean hasToken() {
        return this.getToken() != null;
    }

    public TencentTokenStore(Context context) {
        super(context);
    }
}
