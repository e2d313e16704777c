/*
 * Supplies the request settings that RetrofitInitConfig asks for. App and device values come from
 * AppConfig, the signed-in user's id, token and secret come from UserSession, and the position
 * comes from LocationHelper. Some values, such as network type and country, are fixed constants
 * rather than read from the device. Nullable sources are turned into strings so each String getter
 * returns a non-null value.
 */
package com.velbeno.gifshow.retrofit

import android.content.Context
import android.text.TextUtils
import com.velbeno.gifshow.AppConfig
import com.velbeno.gifshow.GifshowApp
import com.velbeno.gifshow.entity.UserSession
import com.velbeno.gifshow.retrofit.params.TubeParamsProvider
import com.velbeno.gifshow.util.MultiLanguageUtil
import com.velbeno.plugin.tencent.map.LocationHelper
import com.velbeno.retrofit.ParamsProvider
import com.velbeno.retrofit.RetrofitInitConfig

class RetrofitConfig internal constructor() : RetrofitInitConfig {
    override fun getAndroidId(): String = ""

    override fun getGlobalId(): String = AppConfig.GLOBLE_ID

    override fun getContext(): Context = GifshowApp.getAppContext()

    override fun getParamsProvider(): ParamsProvider = TubeParamsProvider()

    override fun getUserAgent(): String = KwaiApi.USER_AGENT

    override fun getImei(): String = ""

    override fun getVersion(): String = AppConfig.versionName

    override fun getMacAddress(): String = ""

    override fun getRelease(): String = AppConfig.osVersion

    override fun getManufacturer(): String = AppConfig.deviceModel

    override fun getDeviceId(): String = AppConfig.deviceId ?: ""

    override fun getChannel(): String = AppConfig.channel

    override fun getOriginChannel(): String = AppConfig.channel

    override fun getNetworkType(): String = "0"

    override fun getCountryIso(): String = "CN"

    /**
     * When no location is available, latitude and longitude both fall back to "0".
     */
    override fun getLatitude(): String = LocationHelper.getLocation()?.latitudeString ?: "0"

    override fun getLongitude(): String = LocationHelper.getLocation()?.longitudeString ?: "0"

    override fun getUserId(): String = UserSession.getCurrentUserId()

    override fun getToken(): String = UserSession.getToken() ?: ""

    override fun getTokenSecret(): String = UserSession.getSecret() ?: ""

    override fun getAcceptLanguage(): String {
        // language codes: 1 -> zh-cn, 2 -> zh-tw, anything else -> en-us
        var region = when (MultiLanguageUtil.getCurrentLanguage()) {
            1,
            2 -> "zh"
            else -> "en"
        }
        val country = when (MultiLanguageUtil.getCurrentLanguage()) {
            1 -> "CN"
            2 -> "TW"
            else -> "US"
        }
        // The country is lowercased when joined, so language 1 gives "zh" + "-" + "cn" = "zh-cn"
        // rather than "zh-CN". Every branch sets a non-empty country, so the suffix is always
        // added.
        if (!TextUtils.isEmpty(country)) {
            region += ("-" + country.lowercase())
        }

        return region
    }

    override fun getPatchVersion(): String = AppConfig.PATCH_VERSION

    override fun isLoggedIn(): Boolean = UserSession.isLogin()
}
