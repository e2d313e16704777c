/*
 * Endpoint addresses for pass-token login, token refresh, visitor login and SMS code.
 */
package com.velbeno.passport;

/**
 * 鉴权相关URL
 */
public interface AuthUrls {

    String getPassTokenUrl();

    String getRefreshUrl(String key);

    String getVisitorLoginUrl();

    String getSmsCodeUrl();
}
