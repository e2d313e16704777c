/*
 * Persists the QQ access token, openid and a computed expiry time in the shared login preferences.
 * QQSSOActivity calls saveToken after a login and then reads the values back through the getters,
 * which return null until saveToken has run.
 */
package com.eldero.third.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.velbeno.utility.Log;

public final class TencentLoginStore extends LoginPrefsBase {
    public TencentLoginStore(Context context) {
        super(context);
    }

    private String tokenCache = "";
    private String openIdCache = "";

    public final String getAccessToken() {
        return this.prefs.getString("tencent_token", null);
    }

    public final String getOpenId() {
        return this.prefs.getString("tencent_openid", null);
    }

    /**
     * expiresIn is the expires_in value in seconds; a value that can't be parsed is logged and
     * replaced by 2592000 seconds. Example: "7200" gives now + 7,200,000 − 1,800,000 = now + 5,400,000 ms.
     */
    public final void saveToken(String accessToken, String openId, String expiresIn) {
        long expiresInSeconds;
        try {
            expiresInSeconds = Long.parseLong(expiresIn);
        } catch (NumberFormatException e) {
            expiresInSeconds = 2592000;
            Log.e("@", "Illegal arguments: " + expiresIn, e);
        }
        // Expiry time in milliseconds, moved 30 minutes earlier as a safety margin.
        long expiresAt = (System.currentTimeMillis() + (expiresInSeconds * 1000)) - 1800000;
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString("tencent_token", accessToken);
        edit.putString("tencent_openid", openId);
        edit.putLong("tencent_expires", expiresAt);
        // commit blocks until the values are written, unlike the apply used by WeChatLoginStore.
        edit.commit();
    }

    /**
     * Only the token is checked; the openid and the stored expiry are not looked at.
     */
    public final boolean isLoggedIn() {
        return getAccessToken() != null;
    }
}
