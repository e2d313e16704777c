/*
 * Initializes NotifyBizManager at app creation when enabled; the base onAppCreate runs before the
 * enabled check, so it runs either way.
 */
package com.velbeno.gifshow.init.module.feature

import android.app.Application
import com.kwai.middleware.notify.NotifyBizManager
import com.velbeno.gifshow.init.InitModule

class NotifyInitModule : InitModule() {
  override fun onAppCreate(application: Application?) {
    super.onAppCreate(application)
    if (!isEnabled) return
    NotifyBizManager.init()
  }
}
