/*
 * Installs RxErrorHandler as RxJava's global error handler at app creation, so errors that reach
 * RxJavaPlugins are reported instead of going to the thread's uncaught handler.
 */
package com.velbeno.gifshow.init.module.feature

import android.app.Application
import com.velbeno.gifshow.init.InitModule
import io.reactivex.plugins.RxJavaPlugins

class RxErrorInitModule : InitModule() {
  /**
   * Forced to true, so the guard below never skips setup.
   */
  override fun isEnabled(): Boolean = true

  override fun onAppCreate(application: Application?) {
    if (!isEnabled) return
    super.onAppCreate(application)
    val handler = RxErrorHandler()
    RxJavaPlugins.setErrorHandler(handler)
  }
}
