/*
 * Installs the app-wide parameter source for the shared Retrofit setup at application init, so
 * clients read their context, converter factory, device, channel, location, user and language
 * values from RetrofitParams. Every property there has only a computed getter with no backing
 * field. Each read therefore asks the app environment, preferences, current user or location
 * helper again, and gets their state at that moment rather than at init time. Nullable sources
 * become empty strings or "0", so callers always get a non-null value.
 */
package com.velbeno.gifshow.retrofit

import com.velbeno.gifshow.AppConfig
import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.smile.gifshow.DefaultPreferenceHelper
import com.velbeno.gifshow.GifshowApp
import com.velbeno.gifshow.entity.CurrentUser
import com.velbeno.gifshow.init.AppInitModule
import com.velbeno.gifshow.retrofit.client.BaseClientFactory
import com.velbeno.gifshow.util.CorePreferenceUtil
import com.velbeno.gifshow.util.MultiLanguageUtil
import com.velbeno.plugin.tencent.map.TencentMapHelper
import com.velbeno.retrofit.ClientFactory
import com.velbeno.retrofit.ClientParams
import com.velbeno.retrofit.RetrofitConfig

class RetrofitInitModule : AppInitModule() {
    override fun init(application: Application) {
        super.init(application)
        // Any parameter object set earlier on the shared RetrofitConfig instance is replaced by
        // this one.
        RetrofitConfig.getInstance().params = RetrofitParams()
    }

    internal class RetrofitParams : ClientParams {
        override val context: Context
            get() = GifshowApp.getAppContext()

        override val converterFactory: ClientFactory
            get() = BaseClientFactory()

        override val userAgent: String
            get() = KwaiApi.USER_AGENT

        override val version: String
            get() = AppConfig.versionName

        override val release: String
            get() = AppConfig.osVersion

        override val manufacturer: String
            get() = AppConfig.deviceModel

        override val deviceId: String
            get() = AppConfig.deviceId ?: ""

        override val channel: String
            get() = AppConfig.channel

        override val originChannel: String
            get() = CorePreferenceUtil.getSharedPreferences().getString("origin_channel", AppConfig.channel) ?: ""

        override val countryIso: String
            get() = DefaultPreferenceHelper.getCountryIso()

        override val latitude: String
            get() {
                val lastLocation = TencentMapHelper.getLastLocation()
                // With no known last location, both latitude and longitude report "0" instead of
                // null.
                return if (lastLocation != null) lastLocation!!.getLatitudeString() else "0"
            }

        override val longitude: String
            get() {
                val lastLocation = TencentMapHelper.getLastLocation()
                return if (lastLocation != null) lastLocation!!.getLongitudeString() else "0"
            }

        override val userId: String
            get() = CurrentUser.getUserId()

        override val userToken: String
            get() = CurrentUser.getUserToken() ?: ""

        override val userSecret: String
            get() = CurrentUser.getUserSecret()

        override val subChannel: String
            get() = ""

        override val acceptLanguage: String
            get() {
                val language: String
                // The language type is read once for the language and again for the country. For
                // example, type 2 gives "zh" and "TW", which become "zh-tw" after lowercasing
                // below, and any type outside 1 to 3 yields "en-us".
                language = when (MultiLanguageUtil.getLanguageType()) {
                    1 -> "zh"
                    2 -> "zh"
                    3 -> "en"
                    else -> "en"
                }
                var country: String
                country = when (MultiLanguageUtil.getLanguageType()) {
                    1 -> "CN"
                    2 -> "TW"
                    3 -> "US"
                    else -> "US"
                }
                if (!TextUtils.isEmpty(country)) {
                    country = "-" + country!!.toLowerCase()
                }
                return language + country
            }

        override val patchVersion: String
            get() = AppConfig.PATCH_VERSION

        override val isLoggedIn: Boolean
            get() = CurrentUser.isLoggedIn()

        override val deviceToken: String
            get() = ""

        override val deviceType: String
            get() = "0"
    }
}
