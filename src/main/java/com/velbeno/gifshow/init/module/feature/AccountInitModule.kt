/*
 * When a logged-in user's activity is created, asks the account plugin's passport service to
 * refresh the token, with the work subscribed on the IO scheduler.
 */
package com.velbeno.gifshow.init.module.feature

import android.app.Activity
import com.eldero.accountinterface.AccountPlugin
import com.velbeno.gifshow.entity.UserSession
import com.velbeno.gifshow.init.InitModule
import com.velbeno.gifshow.util.rx.subscribeSafely
import com.velbeno.utility.plugin.PluginManager
import io.reactivex.schedulers.Schedulers

class AccountInitModule : InitModule() {
    override fun onActivityCreated(activity: Activity?) {
        // The enabled check comes before super, so a disabled module also skips the base handling.
        if (!isEnabled) return
        super.onActivityCreated(activity)
        if (UserSession.isLogin()) {
            val accountPlugin = PluginManager.get(AccountPlugin::class.java)
                .passportService
                .refreshToken()
                .subscribeOn(Schedulers.io())
            // The refresh is started here and its result is not used by this module, so it fires
            // once for each activity created while logged in.
            accountPlugin.subscribeSafely()
        }
    }
}
