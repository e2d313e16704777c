/*
 * Treats an appInstallTime of zero as the first-launch marker. The first attach records the
 * install time and clears privacy acceptance. Every later attach marks the deeplink attempt and
 * two home tab animations as already done.
 */
package com.velbeno.gifshow.init.module.feature

import android.content.Context
import com.velbeno.gifshow.entity.CommonPreferences
import com.velbeno.gifshow.init.InitModule

class FirstLaunchInitModule : InitModule() {

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (!isEnabled) return
        if (CommonPreferences.appInstallTime == 0L) {
            CommonPreferences.appInstallTime = System.currentTimeMillis()
            CommonPreferences.isAcceptPrivateStrategy = false
        } else {
            CommonPreferences.isHasTriedDspDeeplink = true
            CommonPreferences.isHomeTabGoldEggAnim = true
            CommonPreferences.isHomeTabRandomLookAnim = true
        }
    }
}
