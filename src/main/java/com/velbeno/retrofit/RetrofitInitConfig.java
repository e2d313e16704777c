/*
 * Supplies the device, app and user values that RetrofitFactory reads on every request: several
 * become query parameters, and getUserAgent and getAcceptLanguage become headers.
 */
package com.velbeno.retrofit;

import android.content.Context;

/** Device, app and user values that every request carries; given once to RetrofitFactory.init. */
public interface RetrofitInitConfig {
    Context getContext();

    ParamsProvider getParamsProvider();

    String getUserAgent();

    String getAndroidId();

    String getGlobalId();

    String getImei();

    String getMacAddress();

    String getVersion();

    String getRelease();

    String getPatchVersion();

    String getManufacturer();

    String getDeviceId();

    String getChannel();

    String getOriginChannel();

    String getNetworkType();

    String getCountryIso();

    String getLatitude();

    String getLongitude();

    String getUserId();

    String getToken();

    String getTokenSecret();

    String getAcceptLanguage();

    /**
     * When false, getUserId and getToken are not read and neither is sent.
     */
    boolean isLoggedIn();
}
