/*
 * Single-method callback that hands an SSOResponse back to whoever started a login request.
 */
package com.eldero.third.login;

import com.eldero.third.login.activity.SSOResponse;

public interface LoginCallback {
    void onResult(SSOResponse response);
}
