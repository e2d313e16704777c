/*
 * Registers a factory with the Azeroth middleware that supplies an init config on demand. The
 * config reads user, device and build values from CurrentUser and AppEnv. Nothing is copied at
 * registration: each getter reads the current value when it is called, so a later login or id
 * change is seen without registering again. Nullable sources are turned into empty strings because
 * the overrides return non-null String.
 */
package com.velbeno.gifshow.init.module.services

import com.velbeno.gifshow.AppConfig
import android.app.Application
import com.kwai.middleware.azeroth.Azeroth
import com.kwai.middleware.azeroth.configs.DefaultInitConfig
import com.kwai.middleware.azeroth.configs.InitConfig
import com.kwai.middleware.azeroth.configs.InitConfigFactory
import com.velbeno.gifshow.AppEnv
import com.velbeno.gifshow.entity.CurrentUser
import com.velbeno.gifshow.init.AppInitModule

class AzerothInitModule : AppInitModule() {
    override fun init(application: Application?) {
        super.init(application)
        if (!isEnabled) {
            return
        }
        // Only the factory is set here; a config object exists only once createConfig is called.
        Azeroth.get().setConfigFactory(AzerothConfigFactory())
    }

    /**
     * [InitConfigFactory]的实现类
     */
    class AzerothConfigFactory : InitConfigFactory {
        /**
         * Builds a fresh AzerothConfig on every call; the config holds no fields of its own.
         */
        override fun createConfig(): InitConfig {
            return AzerothConfig()
        }
    }

    class AzerothConfig : DefaultInitConfig() {

        override fun getUserId(): String {
            // Unlike nickname and refresh token, user id and access token are returned with no
            // empty-string fallback.
            return CurrentUser.userId
        }

        override fun getUserNickname(): String {
            return CurrentUser.userName ?: ""
        }

        override fun getGlobalId(): String {
            // Holds the egid stored by KwaiSecurityInitModule's callback, or an empty string if
            // that lookup failed or returned null.
            return AppConfig.GLOBLE_ID
        }

        override fun getAccessToken(): String {
            return CurrentUser.accessToken
        }

        override fun getRefreshToken(): String {
            return CurrentUser.refreshToken ?: ""
        }

        override fun getChannel(): String {
            return AppConfig.channel
        }

        override fun getApplication(): Application {
            return AppEnv.get().appContext
        }

        override fun getProductName(): String {
            return AppConfig.APP_NAME
        }

        override fun getVersionName(): String {
            val context = AppEnv.get().appContext
            return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        }

        override fun isDebugMode(): Boolean {
            return AppConfig.IS_DEBUG_MODE
        }
    }
}
