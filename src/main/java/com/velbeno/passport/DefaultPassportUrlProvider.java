/*
 * Builds passport endpoint URLs by appending fixed paths to getBaseUrl, which returns an empty
 * string here and is the only overridable method. A refresh for the configured visitor id goes to
 * the pass-token endpoint instead.
 */
package com.velbeno.passport;

public class DefaultPassportUrlProvider implements PassportUrlProvider {

    public String getBaseUrl() {
        return "";
    }

    @Override
    public final String getRefreshUrl(String userKey) {
        return userKey.equals(PassportManager.getInstance().getConfig().getVisitorId())
                ? getPassTokenUrl()
                : getBaseUrl() + "/refreshToken";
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
}
