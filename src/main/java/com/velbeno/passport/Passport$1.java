package com.velbeno.passport;

import androidx.annotation.NonNull;

import com.google.gson.GsonBuilder;
import com.kwai.middleware.login.base.LoginConfig;
import com.kwai.middleware.login.base.LoginMarker;

public final class Passport$1 implements LoginConfig {
        final Passport passport;

        public Passport$1(Passport passport1) {
            passport = passport1;
        }

        @Override
        @NonNull
        public final String getAppName() {
            return passport.config.getTokenKey();
        }

        @Override
        @NonNull
        public final LoginMarker getHandler() {
            return new NoOpLoginListener();
        }

        @Override
        public final GsonBuilder createGson() {
            return passport.config.getGson();
        }
}
