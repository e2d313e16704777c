/*
 * One shared instance carries the login handler and Gson builder as public mutable fields; both
 * start null and are read without locking.
 */
package com.kwai.middleware.login.base;

import com.google.gson.GsonBuilder;

public final class LoginContext {

    public LoginMarker handler;
    public GsonBuilder gson;

    // Initialization-on-demand holder idiom
    public static final class SingletonHolder {
        private static LoginContext instance = new LoginContext();

        public static LoginContext getInstance() {
            return instance;
        }
    }
}
