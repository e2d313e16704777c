package com.velbeno.gifshow.details.slideplay.tube

import io.reactivex.functions.Consumer

/**
 * Error handler that drops LoginEvent stream errors so they do not crash.
 */
internal object AccountNoopConsumer : Consumer<Any> {
  override fun accept(ignored: Any) {}
}
