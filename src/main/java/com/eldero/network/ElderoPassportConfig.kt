package com.eldero.network

import android.content.Context
import com.eldero.account.passport.PassportApi
import com.google.gson.GsonBuilder
import com.kwai.async.AppSchedulers
import com.velbeno.gifshow.entity.CommonPreferences
import com.velbeno.passport.DefaultPassportUrlProvider
import com.velbeno.passport.PassportConfig
import com.velbeno.passport.PassportManager
import com.velbeno.passport.PassportUrlProvider
import com.velbeno.passport.api.ApiProvider
import com.velbeno.passport.api.PassportContext
import com.velbeno.retrofit.config.RetrofitConfig

/**
 * The app's passport settings: every token is kept under the service id "eldero.api" (the server
 * names the service token "eldero.api_st"), and the passport endpoints (sms/code, login/passToken,
 * ...) live on the API host the app is set to, or on the passport host while none is set.
 */
class ElderoPassportConfig(private val context: Context) : PassportConfig, ApiProvider {

    private val urlProvider = object : DefaultPassportUrlProvider() {
        override fun getBaseUrl(): String {
            val host = CommonPreferences.runningDuckHost.ifEmpty { retrofitConfig.baseUrl }
            return host.trimEnd('/')
        }
    }

    private val retrofitConfig = PassportApi(AppSchedulers.NETWORKING)

    override fun getAppId(): String = "eldero"

    override fun getVisitorId(): String = SERVICE_ID

    override fun getUrlProvider(): PassportUrlProvider = urlProvider

    override fun getContext(): Context = context

    override fun isVisitorEnabled(): Boolean = true

    override fun getMaxRefreshCount(key: String?): Int = 3

    override fun getSuccessCode(): Int = 1

    override fun getExpiredCode(): Int = -401

    override fun getGson(): GsonBuilder = GsonBuilder()

    override fun getRetrofitConfig(): RetrofitConfig = retrofitConfig

    companion object {
        const val SERVICE_ID = "eldero.api"

        /** Hands the config and the passport SDK's api to PassportManager once per process. */
        @JvmStatic
        @Synchronized
        fun install(context: Context) {
            val passport = PassportManager.getInstance()
            if (passport.config == null) {
                val config = ElderoPassportConfig(context.applicationContext ?: context)
                PassportContext.getInstance().apiProvider = config
                passport.config = config
                passport.api = com.velbeno.passport.api.PassportManager()
            }
        }
    }
}
