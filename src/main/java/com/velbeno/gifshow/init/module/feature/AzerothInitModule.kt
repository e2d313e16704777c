/*
 * Hands the Azeroth SDK a config provider at app creation. The provider builds a new
 * AzerothAppConfig on each getConfig call. That config reads user id, security, service id, token,
 * global id, channel and app values from UserSession, AppConfig and AppEnv whenever it is asked,
 * rather than caching them.
 */
package com.velbeno.gifshow.init.module.feature

import com.velbeno.gifshow.AppConfig
import android.app.Application
import com.kwai.middleware.azeroth.AzerothSdk
import com.kwai.middleware.azeroth.configs.AzerothConfig
import com.kwai.middleware.azeroth.configs.AzerothConfigProvider
import com.kwai.middleware.azeroth.configs.BaseAzerothConfig
import com.velbeno.gifshow.AppEnv
import com.velbeno.gifshow.entity.UserSession
import com.velbeno.gifshow.init.InitModule

class AzerothInitModule : InitModule() {
    override fun onAppCreate(application: Application?) {
        // isEnabled is overridden to return true, so this guard never returns early.
        if (!isEnabled) return
        super.onAppCreate(application)
        val config = AzerothConfigFactory()
        AzerothSdk.getInstance().setConfig(config)
    }

    override fun isEnabled(): Boolean {
        return true
    }


    class AzerothConfigFactory : AzerothConfigProvider {
        override fun getConfig(): AzerothConfig {
            return AzerothAppConfig()
        }
    }

    /**
     * Each getter reads live state, so a login, a logout or a later GLOBLE_ID assignment shows up
     * on the next read.
     */
    class AzerothAppConfig : BaseAzerothConfig() {


        override fun getUserId(): String {
            return UserSession.getCurrentUserId()
        }

        override fun getSecurity(): String {
            // A null security value becomes an empty string because the override must return a
            // non-null String.
            return UserSession.getSecurity() ?: ""
        }

        override fun getGlobalId(): String {
            // GLOBLE_ID is assigned asynchronously by the security SDK callback in
            // KwaiSecurityInitModule, so an early read may not yet hold that id.
            return AppConfig.GLOBLE_ID
        }

        override fun getServiceId(): String {
            return UserSession.getServiceId()
        }

        override fun getToken(): String {
            // A null token is likewise returned as an empty string.
            return UserSession.getToken() ?: ""
        }

        override fun getChannel(): String {
            return AppConfig.channel
        }


        override fun getContext(): Application {
            return AppEnv.get().appContext
        }

        override fun getProductName(): String {
            return AppConfig.APP_NAME
        }

        override fun getAppKey(): String {
            return AppConfig.DEBUG ?: ""
        }

        override fun isDebugMode(): Boolean {
            return AppConfig.IS_DEBUG_MODE
        }
    }
}
