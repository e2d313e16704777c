/*
 * Supplies the values that the Retrofit setup asks for. Context, device id and version come from
 * CrashReporter.config, and every other value is a fixed constant.
 */
package warpper;

import android.content.Context;

import com.velbeno.retrofit.ParamsProvider;
import com.velbeno.retrofit.RetrofitInitConfig;

import java.util.Collections;

/**
 * Retrofit config filled from CrashReporter.config where available. Most fields return an empty string, so
 * requests carry no user, channel or locale data.
 */
final class NetworkConfigProvider implements RetrofitInitConfig {
    @Override
    public final Context getContext() {
        // CrashReporter.config is read at call time, so it has to be set before Retrofit asks for
        // a context, and later changes show up on the next call.
        return CrashReporter.config.application;
    }

    @Override
    public final String getUserId() {
        return "";
    }

    @Override
    public final String getToken() {
        return "";
    }

    public final String getClient() {
        return "demo-android";
    }

    public final String getClientKey() {
        return "YOUR_CLIENT_KEY";
    }

    @Override
    public final String getChannel() { return "";
    }

    @Override
    public final String getDeviceId() {
        // The same config device id that uploadZipFile sends with crash archives.
        return CrashReporter.config.deviceId;
    }

    @Override
    public final String getManufacturer() {
        return "";
    }

    public final String getAppId() {
        return "";
    }

    @Override
    public final String getCountryIso() {
        return "";
    }

    @Override
    public final String getAcceptLanguage() {
        return "";
    }

    @Override
    public final String getVersion() {
        // Read from config on each call, like the context and device id above.
        return CrashReporter.config.version;
    }

    @Override
    public final String getNetworkType() {
        return "";
    }

    public final String getPassToken() {
        return "";
    }

    public final String getSessionId() {
        return "";
    }

    @Override
    public final String getRelease() {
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
     * Returns "0" rather than an empty string, unlike most of the other constant getters.
     */
    public final String getSubEnv() {
        return "0";
    }

    @Override
    public final ParamsProvider getParamsProvider() {
        // Collections::emptyMap serves as the ParamsProvider, so each call yields an empty map and
        // requests get no extra parameters from it.
        return Collections::emptyMap;
    }

    @Override
    public final String getAndroidId() {
        return "";
    }

    @Override
    public final String getGlobalId() {
        return "";
    }

    @Override
    public final String getImei() {
        return "";
    }

    @Override
    public final String getMacAddress() {
        return "";
    }

    @Override
    public final String getPatchVersion() {
        return "";
    }

    @Override
    public final String getTokenSecret() {
        return "";
    }

    @Override
    public final boolean isLoggedIn() {
        // Always false, matching the empty user id, token and token secret returned above.
        return false;
    }
}
