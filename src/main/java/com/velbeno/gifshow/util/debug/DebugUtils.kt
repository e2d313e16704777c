package com.velbeno.gifshow.util.debug

import com.velbeno.utility.AppDebugFlags
import com.velbeno.utility.Log

/** Debug-build checks and hooks. */
object DebugUtils {
    /** True in debug builds, as set at start through AppDebugFlags. */
    @JvmStatic
    fun isDebug(): Boolean = AppDebugFlags.debug

    /** Called where a swallowed error happened; logs the current call stack so it can be found. */
    @JvmStatic
    fun onError() {
        Log.errorWithThrowable("DebugUtils", "error swallowed", Throwable())
    }
}
