/*
 * Error consumer for the LoginInfo2 subscription; errors are dropped.
 */
package com.velbeno.gifshow.details.slideplay.tube

import io.reactivex.functions.Consumer

internal object LogoutNoopConsumer : Consumer<Any> {
  override fun accept(ignored: Any) {}
}
