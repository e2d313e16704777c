/*
 * Configures the experiment SDK when the app is created. It fills the ExperimentManager singleton
 * with the context, the current user id, a factory, a converter and a 30-minute auto-update
 * interval. It then gives ExperimentApiHolder the nested request config and calls init. Afterwards
 * it listens for login events and passes each new user id to the manager. ExperimentSdk.prepare()
 * runs before each of these steps.
 */
package com.velbeno.gifshow.init.module

import android.app.Application
import android.content.Context
import com.eldero.accountinterface.event.LoginEvent
import com.velbeno.experiment.DefaultExperimentFactory
import com.velbeno.experiment.ExperimentApiConfig
import com.velbeno.experiment.ExperimentApiHolder
import com.velbeno.experiment.ExperimentConverter
import com.velbeno.experiment.ExperimentManager
import com.velbeno.experiment.ExperimentSdk
import com.velbeno.gifshow.entity.UserSession
import com.velbeno.gifshow.init.InitModule
import com.velbeno.gifshow.retrofit.config.ElderoRetrofitConfig
import com.velbeno.gifshow.util.rx.EventBus
import com.velbeno.retrofit.RetrofitConfig
import java.util.concurrent.TimeUnit

class AbTestSDKInitModule : InitModule() {
    override fun onAppCreate(application: Application?) {
        // When disabled, this returns before super runs, so no configuration or subscription
        // happens.
        if (!isEnabled) return
        super.onAppCreate(application)
        ExperimentSdk.prepare()
        // A null application throws here, after the first prepare() has already run.
        val context: Context = application!!
        val userId = UserSession.getCurrentUserId()
        val experimentFactory = DefaultExperimentFactory()
        ExperimentManager.getInstance().apply {
            appContext = context.applicationContext.applicationContext
            currentUserId = userId
            factory = experimentFactory
            converter = ExperimentConverter()
            autoUpdate = true
            listener = null
            // 30 minutes converts to 1,800,000 ms.
            updateIntervalMs = TimeUnit.MINUTES.toMillis(30)
        }
        ExperimentApiHolder.getInstance().apply {
            apiConfig = AbRetrofitConfig()
        }
        ExperimentSdk.prepare()
        // init runs only after every manager field and the api config are set.
        ExperimentManager.getInstance().init()

        // The error handler is empty, so a stream error ends the subscription silently.
        EventBus.toObservable(LoginEvent::class.java).subscribe({
            ExperimentSdk.prepare()
            // The id is read again on each login so the manager follows the signed-in account.
            val currentUserId = UserSession.getCurrentUserId()
            ExperimentManager.getInstance().updateUserId(currentUserId)
        }, {})
    }

    /**
     * Fetches experiment configuration over the "eldero.api" route at the abtest path.
     */
    class AbRetrofitConfig : ExperimentApiConfig {
        override fun getRetrofitConfig(): RetrofitConfig {
            return ElderoRetrofitConfig()
        }

        override fun getRouteType(): String {
            return "eldero.api"
        }

        override fun getPath(): String {
            return "/rest/dro/config/client/abtest"
        }
    }
}
