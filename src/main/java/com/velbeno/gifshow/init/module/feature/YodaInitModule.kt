/*
 * Initializes Yoda at app creation with a config built from the application context, with its
 * debug level reset to 0.
 */
package com.velbeno.gifshow.init.module.feature

import android.app.Application
import com.kwai.yoda.Yoda
import com.kwai.yoda.YodaInitConfig
import com.velbeno.gifshow.init.InitModule

class YodaInitModule : InitModule() {

    override fun onAppCreate(application: Application?) {
        super.onAppCreate(application)
        if (!isEnabled) return
        // A null application ends setup here, after super has already run.
        val context = application ?: return
        val yodaInitConfig = YodaInitConfig.YodaInitConfigBuilder(context)
            .resetDebugLevel(0)
       Yoda.get().initConfig(context,yodaInitConfig.build())
    }

}
