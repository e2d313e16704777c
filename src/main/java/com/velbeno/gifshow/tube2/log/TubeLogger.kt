/*
 * Logs PLAY_PHOTO and CLICK_TUBE_INFO actions through ActionLogger, each with a bundle holding the
 * caller's string under the key type.
 */
package com.velbeno.gifshow.tube2.log

import com.eldero.tubelog.kanas.ActionLogger
import com.eldero.tubelog.kanas.BundleBuilder

object TubeLogger {
  
  /**
   * Logger
   */
  @JvmStatic fun logPlayPhoto(type: String) {
    val extra = BundleBuilder().putString("type", type).build()
    ActionLogger.logAction("PLAY_PHOTO", extra)
  }
  
  @JvmStatic fun logClickTubeInfo(type: String) {
    val extra = BundleBuilder().putString("type", type).build()
    ActionLogger.logAction("CLICK_TUBE_INFO", extra)
  }
}
