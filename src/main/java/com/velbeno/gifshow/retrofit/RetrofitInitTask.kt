/*
 * At app creation, when enabled, initializes the shared RetrofitFactory with a new RetrofitConfig
 * and then registers API services through ApiServiceRegistrar.
 */
package com.velbeno.gifshow.retrofit

import android.app.Application
import com.velbeno.gifshow.init.InitModule
import com.velbeno.retrofit.RetrofitFactory

class RetrofitInitTask : InitModule() {
    public override fun onAppCreate(application: Application) {
        if (!isEnabled()) {
            return
        }
        super.onAppCreate(application)
        RetrofitFactory.getInstance().init(RetrofitConfig())
        ApiServiceRegistrar.register()
    }

    override fun isEnabled(): Boolean = true
}
