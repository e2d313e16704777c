package com.velbeno.gifshow.details.slideplay.viewmodel.state

import com.velbeno.gifshow.tube2.event.FollowStateChangeEvent
import com.velbeno.gifshow.util.rx.EventBus
import io.reactivex.functions.Consumer

class FollowStatusStore {
  private val followStatus = hashMapOf<String, Boolean>()

  /**
   * The subscription is never disposed, so each store keeps receiving events after its ViewModel
   * is cleared.
   */
  init {
    EventBus.toObservable(FollowStateChangeEvent::class.java)
      .subscribe(Consumer<FollowStateChangeEvent> { event ->
        followStatus[event.userId] = event.isFollow
      }, FollowStatusNoopConsumer)
  }

  /**
   * Users with no event seen yet count as not followed.
   */
  fun isFollowing(userId: String): Boolean = followStatus[userId] ?: false
}
