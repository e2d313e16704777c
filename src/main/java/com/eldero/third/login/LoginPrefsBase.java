/*
 * Base class for the login token stores. It uses the application context, falling back to
 * GifshowApp's context when given null. It opens the preferences file named GifshowApp.NAME with mode 0
 * (private), and every subclass reads and writes that same file.
 */
package com.eldero.third.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.util.PreferenceUtils;

public abstract class LoginPrefsBase {
    protected Context context;
    protected SharedPreferences prefs;

    public LoginPrefsBase(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        } else {
            this.context = GifshowApp.getAppContext();
        }
        this.prefs = PreferenceUtils.openPreferences(this.context, GifshowApp.NAME, 0);
    }
}
