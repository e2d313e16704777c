/*
 * Clears FollowRemindHelper's target and repeat count on every LoginInfo2 event.
 */
package com.velbeno.gifshow.details.slideplay.tube

import io.reactivex.functions.Consumer

internal object LogoutResetConsumer : Consumer<Any> {
  override fun accept(ignored: Any) {
    FollowRemindHelper.reset()
  }
}
