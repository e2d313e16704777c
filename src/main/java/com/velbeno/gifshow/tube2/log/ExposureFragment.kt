/*
 * Ties an ExposureTracker to a scrolling list page so items are reported only while the list is
 * still. The tracker is made in onCreate and resumed there when shouldAutoResume allows. Dragging
 * or settling pauses it so exposures queue in pending, and going idle enables it and flushes that
 * queue. Becoming visible clears seen keys and the queue so items count again, and onDestroy also
 * disposes the tracker's subscriptions.
 */
package com.velbeno.gifshow.tube2.log

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.velbeno.gifshow.tube2.widget.LoadingStateView
import io.reactivex.disposables.CompositeDisposable

abstract class ExposureFragment<E : ExposureTracker<*>, M : Any> : LoadingStateView<M>() {
  
  @JvmField var tracker: ExposureTracker<*>? = null
  
  abstract fun createTracker(): E
  
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    
    tracker = createTracker()
    
    if (shouldAutoResume()) {
      tracker?.resume()
    }
  }
  
  override fun setupScrollListener() {
    super.setupScrollListener()
    
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        
        when (newState) {
          RecyclerView.SCROLL_STATE_IDLE -> {
            // the pending items come from the same tracker, so the element type matches
            @Suppress("UNCHECKED_CAST")
            val idleTracker = tracker as ExposureTracker<Any?>?
            idleTracker?.apply {
              // Idle enables the tracker directly instead of calling resume, which returns early
              // when already enabled; so dispatch runs on every idle, even with an empty queue.
              if (!enabled) {
                enabled = true
              }
              
              dispatch(pending)
              pending.clear()
            }
          }
          
          RecyclerView.SCROLL_STATE_DRAGGING,
          RecyclerView.SCROLL_STATE_SETTLING ->
            tracker?.pause()
        }
      }
    })
  }
  
  override fun onPageResumed() {
    super.onPageResumed()
    tracker?.resume()
  }
  
  override fun onVisibilityChanged(visibleToUser: Boolean, fromAmwayFramework: Boolean) {
    if (visibleToUser) {
      tracker?.apply {
        seenKeys.clear()
        pending.clear()
      }
    }
    
    super.onVisibilityChanged(visibleToUser, fromAmwayFramework)
  }
  
  override fun onCreateCallerContext(): MutableList<Any> {
    // Adds this fragment to the caller context list built by the parent.
    return super.onCreateCallerContext().apply { add(this@ExposureFragment) }
  }
  
  override fun onDestroy() {
    super.onDestroy()
    tracker?.apply {
      seenKeys.clear()
      pending.clear()
      disposables.dispose()
      // A fresh composite replaces the disposed one, because a disposed CompositeDisposable
      // disposes anything added to it later.
      disposables = CompositeDisposable()
    }
  }
}
