/*
 * Describes the access-guide popup as a page for LogDispatcher.logPage, with no params or extras,
 * and offers a static action log for opening access.
 */
package com.velbeno.gifshow.tube2.log

import android.os.Bundle
import com.eldero.tubelog.kanas.ActionLogger
import com.eldero.tubelog.kanas.LogDispatcher
import com.eldero.tubelog.kanas.PageInfo

class AccessGuideLogger : PageInfo {
  
  override fun getPageUrl(): String? {
    return null
  }
  
  override fun getPageName(): String {
    return "ACCESS_GUIDE_POP"
  }
  
  override fun getPageParams(): Bundle? {
    return null
  }
  
  fun report() {
    LogDispatcher.logPage(this)
  }
  
  companion object {
    
    @JvmStatic fun logOpenAccess() {
      ActionLogger.logActionDetailed("OPEN_ACCESS", null, null)
    }
  }
}
