/*
 * Caches follow state per user id from FollowStateChangeEvent broadcasts: each event overwrites
 * its user's entry, and isFollowing reads that map. After dispose no further events arrive, and
 * the map keeps its last values.
 */
package com.velbeno.gifshow.details.slideplay.viewmodel.state

import com.velbeno.gifshow.tube2.event.FollowStateChangeEvent
import com.velbeno.gifshow.util.rx.EventBus
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class FollowStatusStore {
  private val followStatus = hashMapOf<String, Boolean>()
  private val subscription: Disposable

  /**
   * The subscription lasts until dispose(), which its ViewModel calls when it is cleared.
   */
  init {
    subscription = EventBus.toObservable(FollowStateChangeEvent::class.java)
      .subscribe(Consumer<FollowStateChangeEvent> { event ->
        followStatus[event.userId] = event.isFollow
      }, FollowStatusNoopConsumer)
  }

  /**
   * A user id never seen in an event reads as not followed.
   */
  fun isFollowing(userId: String): Boolean = followStatus[userId] ?: false

  fun dispose() = subscription.dispose()
}
