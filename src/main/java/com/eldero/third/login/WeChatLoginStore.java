/*
 * Holds WeChat login values in the shared login preferences; WeChatSSOActivity calls clear at the
 * start of each authorization request.
 */
package com.eldero.third.login;

import android.content.Context;
import android.content.SharedPreferences;

public final class WeChatLoginStore extends LoginPrefsBase {
    public WeChatLoginStore(Context context) {
        super(context);
    }

    public final void clear() {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.remove("");
        edit.remove("");
        edit.remove("");
        edit.remove("wechat_refresh_token");
        edit.remove("wechat_scope");
        // apply writes in the background, so clear returns without waiting for the disk write.
        edit.apply();
    }
}
