/*
 * On activity-level init, refreshes the logged-in user's info through the account plugin's
 * passport service, subscribing on the IO scheduler. When no user is logged in, nothing is
 * requested. This module does not check isEnabled.
 */
package com.velbeno.gifshow.init.module.services

import android.app.Activity
import com.eldero.accountinterface.AccountPlugin
import com.velbeno.gifshow.entity.CurrentUser
import com.velbeno.gifshow.init.AppInitModule
import com.velbeno.gifshow.util.rx.subscribeSafely
import com.velbeno.utility.plugin.PluginManager
import io.reactivex.schedulers.Schedulers

class AccountInitModule : AppInitModule() {
    override fun init(activity: Activity?) {
        super.init(activity)
        if (CurrentUser.isLogin) {
            val service = (PluginManager.get(AccountPlugin::class.java)).passportService
            service.refreshUserInfo()
                .subscribeOn(Schedulers.io())
                .subscribeSafely()
        }
    }
}
