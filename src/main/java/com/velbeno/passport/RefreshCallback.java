/*
 * Result of Passport.onTokenError: refreshed or not, or a failure.
 */
package com.velbeno.passport;

public interface RefreshCallback {

    void onResult(boolean success);

    void onError(Throwable throwable);
}
