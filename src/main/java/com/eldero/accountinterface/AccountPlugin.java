/*
 * Plugin contract for login state, logout, the current user's id and credential strings, and a
 * non-null passport service and service id.
 */
package com.eldero.accountinterface;

import androidx.annotation.NonNull;

import com.velbeno.utility.plugin.Plugin;

public interface AccountPlugin extends Plugin {

    boolean isLogin();

    void logout();

    String getCurrentUserId();

    String getToken();

    String getSecurity();

    String getSecret();

    @NonNull
    PassportService getPassportService();

    @NonNull
    String getServiceId();
}
