/*
 * Base for the login token stores. The constructor keeps an application Context, using the
 * app-wide one when given null, and opens the preferences file that every subclass reads and
 * writes.
 */
package com.eldero.third.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.util.PreferenceUtils;

public abstract class LoginStore {
    protected Context context;
    protected SharedPreferences preferences;

    public LoginStore(Context context) {
        if(context != null) {
            this.context = context.getApplicationContext();
        } else {
            this.context = GifshowApp.getAppContext();
        }

        this.preferences = PreferenceUtils.openPreferences(this.context, GifshowApp.NAME, 0);
    }
}
