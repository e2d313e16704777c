/*
 * Clears the stored WeChat login values, including the refresh token and scope, from the shared
 * login preferences; apply writes them asynchronously, unlike the Tencent store's commit.
 */
package com.eldero.third.login;

import android.content.Context;
import android.content.SharedPreferences;

public final class WeChatTokenStore extends LoginStore {

    public final void clearToken() {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.remove("");
        editor.remove("");
        editor.remove("");
        editor.remove("wechat_refresh_token");
        editor.remove("wechat_scope");
        editor.apply();
    }

    public WeChatTokenStore(Context context) {
        super(context);
    }
}
