/*
 * Kills the current process by its own pid, then calls System.exit(0).
 */
package com.velbeno.gifshow.util

import android.os.Process

object ProcessKiller {
    @JvmStatic
    fun killApp(){
        Process.killProcess(Process.myPid())
        System.exit(0)
    }
}
