/*
 * Passes each Throwable to ExceptionHandler.handleCaughtException, reporting it as a caught
 * exception instead of rethrowing it.
 */
package com.velbeno.gifshow.init.module.feature

import com.velbeno.gifshow.log.utils.ExceptionHandler
import io.reactivex.functions.Consumer

class RxErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        ExceptionHandler.handleCaughtException(t)
    }
}
