/*
 * Implements the login plugin by sending each entry point to an activity's static start method.
 * The two result-returning logins go instead through a new LoginGuard, whose Observable they
 * return.
 */
package com.eldero.login;

import android.content.Context;
import androidx.annotation.NonNull;

import com.eldero.login.bind.BindThirdPlatformActivity;
import com.eldero.login.edit.EditProfileActivity;
import com.eldero.logininterface.LoginPlugin;
import com.eldero.logininterface.UserInfo;

import io.reactivex.Observable;

public class LoginPluginImpl implements LoginPlugin {

    @Override
    public void startLogin(@NonNull Context context) {
        // Unlike the result overloads, this one reports no outcome back to the caller.
        LoginActivity.start(context);
    }

    @Override
    public Observable<Boolean> startLoginWithResult(@NonNull Context context) {
        // A fresh guard is built for each call and bound to the given context.
        LoginGuard loginGuard = new LoginGuard(context);
        // Null means no login intent; the overload below passes the caller's intent instead.
        return loginGuard.ensureLoggedIn(null);
    }

    @Override
    public Observable<Boolean> startLoginWithResult(@NonNull Context context,
                                                    @NonNull String loginIntent) {
        LoginGuard loginGuard = new LoginGuard(context);
        return loginGuard.ensureLoggedIn(loginIntent);
    }

    @Override
    public void startBindThirdPlatform(@NonNull Context context) {
        BindThirdPlatformActivity.start(context);
    }

    @Override
    public void startEditInfo(@NonNull Context context, @NonNull UserInfo userInfo) {
        EditProfileActivity.start(context, userInfo);
    }

    @Override
    public boolean isAvailable() {
        // Constant true, so callers never find this plugin unavailable.
        return true;
    }
}
