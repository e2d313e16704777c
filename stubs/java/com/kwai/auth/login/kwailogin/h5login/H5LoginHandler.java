// Stand-in for the Kwai OpenSDK (not served by any registry): login through a web page. The app
// never picks this type (LoginRequest fixes the type to app login); no page is known here.
package com.kwai.auth.login.kwailogin.h5login;

import android.app.Activity;
import android.content.Intent;

import com.kwai.auth.callback.LoginHandler;

public class H5LoginHandler extends LoginHandler {
    public H5LoginHandler(String appId, String redirectUri, String extra) {
        super(appId, redirectUri, extra);
    }

    @Override
    public Intent createIntent(Activity activity) {
        return new Intent();
    }
}
