/*
 * Builds each endpoint by appending a fixed path to getBaseUrl, which is the only method
 * subclasses can override because the other getters are final.
 */
package com.velbeno.passport;

public class DefaultAuthUrls implements AuthUrls {

    @Override
    public final String getRefreshUrl(String key) {
        // A key equal to the visitor id refreshes through the pass-token login endpoint instead of
        // /refreshToken.
        if (key.equals(Passport.getInstance().getConfig().getVisitorId())) {
            return getPassTokenUrl();
        }
        return getBaseUrl() + "/refreshToken";
    }

    @Override
    public final String getPassTokenUrl() {
        return getBaseUrl() + "/login/passToken";
    }

    @Override
    public final String getVisitorLoginUrl() {
        return getBaseUrl() + "/visitor/login";
    }

    @Override
    public final String getSmsCodeUrl() {
        return getBaseUrl() + "/sms/code";
    }

    public String getBaseUrl() {
        return "";
    }
}
