/*
 * Maps a login type label to its provider; an unknown label gets the always-failing
 * NoopLoginProvider instead of null.
 */
package com.eldero.third.provider;

import android.content.Context;

public final class LoginProviderFactory {
    public static LoginProvider create(Context context, String type) {
        byte index = -1;
        // Switching on hashCode and then confirming with equals works like a string switch, so
        // type must be non-null; "QQ" hashes to 81*31+81 = 2592.
        switch (type.hashCode()) {
            case -1738440922:
                if (type.equals("WECHAT")) index = 1;
                break;
            case -566704120:
                if (type.equals("KUAI_SHOU")) index = 0;
                break;
            case 2592:
                if (type.equals("QQ")) index = 2;
        }

        switch (index) {
            case 0:
                return new KwaiLoginProvider(context);
            case 1:
                return new WeChatLoginProvider(context);
            case 2:
                return new QqLoginProvider(context);
            default:
                return new NoopLoginProvider(context);
        }
    }
}
