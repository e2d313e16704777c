package com.velbeno.gifshow.details.slideplay.tube

import io.reactivex.functions.Consumer

/**
 * Resets the remind counters on every LoginEvent, whatever its contents.
 */
internal object AccountResetConsumer : Consumer<Any> {
  override fun accept(ignored: Any) {
    FollowRemindHelper.reset()
  }
}
