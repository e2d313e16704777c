/*
 * Runnable that SpringPendant posts on a tap; it invokes the pendant's callback if set.
 */
package com.eldero.tubespringinterface.pendant

internal class CallbackRunner(private val pendant: SpringPendant) : Runnable {

    override fun run() {
        pendant.mCallback?.onTap()
    }
}
