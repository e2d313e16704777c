package warpper;

import android.content.Context;

import com.velbeno.retrofit.RetrofitConfig;

/**
 * Retrofit config filled from Apm.config where available. Most fields return an empty string, so
 * requests carry no user, channel or locale data.
 */
final class NetworkConfigProvider implements RetrofitConfig {
    @Override
    public final Context getContext() {
        return Apm.config.application;
    }

    @Override
    public final String getUserId() {
        // No user id or token is sent; the empty strings are passed through as is.
        return "";
    }

    @Override
    public final String getUserToken() {
        return "";
    }

    @Override
    public final String getClient() {
        // Fixed client name and key values sent with every request.
        return "demo-android";
    }

    @Override
    public final String getClientKey() {
        return "YOUR_CLIENT_KEY";
    }

    @Override
    public final String getChannel() { return "";
    }

    @Override
    public final String getDeviceId() {
        return Apm.config.deviceId;
    }

    @Override
    public final String getManufacturer() {
        return "";
    }

    @Override
    public final String getAppId() {
        return "";
    }

    @Override
    public final String getCountryCode() {
        return "";
    }

    @Override
    public final String getLanguage() {
        return "";
    }

    @Override
    public final String getAppVersion() {
        return Apm.config.appVersion;
    }

    @Override
    public final String getNetworkType() {
        return "";
    }

    @Override
    public final String getPassToken() {
        return "";
    }

    @Override
    public final String getSessionId() {
        return "";
    }

    @Override
    public final String getOsVersion() {
        return "";
    }

    @Override
    public final String getUserAgent() {
        return "";
    }

    @Override
    public final String getOriginChannel() {
        return "";
    }

    @Override
    public final String getLatitude() {
        return "";
    }

    @Override
    public final String getLongitude() {
        return "";
    }

    /**
     * Sub-environment is always "0".
     */
    @Override
    public final String getSubEnv() {
        return "0";
    }
}
