/*
 * Error consumer for FollowStatusStore's subscription; errors are dropped without action.
 */
package com.velbeno.gifshow.details.slideplay.viewmodel.state

import io.reactivex.functions.Consumer

internal object FollowStatusNoopConsumer : Consumer<Any> {
  override fun accept(ignored: Any) {}
}
