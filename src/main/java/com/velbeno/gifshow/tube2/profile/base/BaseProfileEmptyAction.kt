/*
 * A stateless no-op RxJava Action, used as an ignored completion callback.
 */
package com.velbeno.gifshow.tube2.profile.base

import io.reactivex.functions.Action

internal object BaseProfileEmptyAction : Action {
    override fun run() {}
}
