/*
 * Declares the login entry points that other modules reach through the plugin type: plain login,
 * login that reports its outcome as an Observable of Boolean (optionally for a named platform),
 * third-party binding, and profile editing with a UserInfo.
 */
package com.eldero.logininterface;

import android.content.Context;
import androidx.annotation.NonNull;

import com.velbeno.utility.plugin.Plugin;

import io.reactivex.Observable;

public interface LoginPlugin extends Plugin {

    void startLogin(@NonNull Context context);

    Observable<Boolean> startLoginWithResult(@NonNull Context context);

    Observable<Boolean> startLoginWithResult(@NonNull Context context,
            @NonNull String platformName);

    void startBindThirdPlatform(@NonNull Context context);

    void startEditInfo(@NonNull Context context, @NonNull UserInfo userInfo);
}
