/*
 * Builds a Yoda config from AppEnv values and passes it to AppLifecycleHelper. The builder is
 * filled and built once per init call. The AppInfoProvider getters are functions, so they read
 * AppEnv each time Yoda calls them.
 */
package com.velbeno.gifshow.init.module.services

import com.velbeno.gifshow.AppConfig
import android.app.Application
import com.kwai.yoda.AppLifecycleHelper
import com.kwai.yoda.YodaInitModule
import com.velbeno.gifshow.AppEnv
import com.velbeno.gifshow.init.AppInitModule

class YodaNetworkInitModule : AppInitModule() {
    override fun init(application: Application?) {
        super.init(application)
        if (!isEnabled) {
            return
        }
        // The application comes from AppEnv, not from the parameter, so a null application
        // argument does not stop Yoda from being set up.
        val appContext = AppEnv.get().appContext
        val config = YodaInitModule.Config.Builder()
            .setApplication(appContext)
            .setAppVersion(AppConfig.versionName)
            .setAppName(AppConfig.APP_NAME)
            .setPackageName("com.velbeno.gifshow")
            .setAppChannel(AppConfig.channel)
            .setAppInfo(object : YodaInitModule.AppInfoProvider() {
                override fun getAppName(): String {
                    return AppConfig.APP_NAME
                }

                override fun getAppId(): String {
                    return AppConfig.deviceId
                }
            })
            .setTitleBarHeight(0)
            .build()
        // 初始化 Yoda，注册网络变化广播与页面生命周期回调，并初始化下载管理
        AppLifecycleHelper.get().init(config)
    }
}
