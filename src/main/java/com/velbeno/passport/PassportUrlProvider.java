/*
 * Supplies endpoint URLs for passport calls; refresh URLs depend on the key.
 */
package com.velbeno.passport;

public interface PassportUrlProvider {
    String getPassTokenUrl();

    String getRefreshUrl(String key);

    String getVisitorLoginUrl();

    String getSmsCodeUrl();
}
