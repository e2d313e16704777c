// Stand-in for the Kwai OpenSDK (not served by any registry): login through the Kwai app.
// The intent names the Kwai app's package; where it is not installed, starting it fails.
package com.kwai.auth.login.kwailogin.applogin;

import android.app.Activity;
import android.content.Intent;

import com.kwai.auth.callback.LoginHandler;

public class AppLoginHandler extends LoginHandler {
    public AppLoginHandler(String appId, String redirectUri, String extra) {
        super(appId, redirectUri, extra);
    }

    @Override
    public Intent createIntent(Activity activity) {
        return new Intent().setPackage("com.smile.gifmaker");
    }
}
