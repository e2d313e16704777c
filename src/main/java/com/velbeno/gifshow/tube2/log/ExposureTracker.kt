/*
 * Reports each list item at most once per key, with its position. track drops null items and null
 * or empty keys, and records new keys in seenKeys. While disabled, a new item is queued in pending
 * until resume flushes the queue. trackIfEnabled is a separate hook that skips the seen-key check.
 */
package com.velbeno.gifshow.tube2.log

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.HashSet

abstract class ExposureTracker<T> {
  
  var enabled: Boolean = false
  val seenKeys: HashSet<String> = HashSet()
  val pending: ArrayList<Pair<Int, T>> = ArrayList()
  
  var disposables: CompositeDisposable = CompositeDisposable()
  
  /**
   * Key to tell whether the item was seen before
   */
  abstract fun keyOf(item: T): String?
  
  abstract fun dispatch(items: List<Pair<Int, T>>)
  
  open fun onItemExposed(item: T, position: Int) {
  }
  
  fun track(item: T?, position: Int) {
    if (item == null) {
      return
    }
    
    val key = keyOf(item)
    if (key.isNullOrEmpty()) {
      return
    }
    
    // HashSet.add returns false for a key already seen, so a duplicate is dropped even while
    // paused.
    if (seenKeys.add(key)) {
      val pair: Pair<Int, T> = position to item
      
      if (!enabled) {
        pending.add(pair)
        return
      }
      
      dispatch(arrayListOf(pair))
    }
  }
  
  fun trackIfEnabled(item: T?, position: Int) {
    if (item == null) {
      return
    }
    
    if (enabled) {
      onItemExposed(item, position)
    }
  }
  
  fun resume() {
    if (enabled) {
      return
    }
    
    enabled = true
    
    dispatch(pending)
    pending.clear()
  }
  
  fun pause() {
    if (enabled) {
      enabled = false
    }
  }
  
  private fun addToComposite(disposable: Disposable?) {
    disposable?.let { disposables.add(it) }
  }
  
  fun Disposable?.bind() {
    this?.let { addToComposite(it) }
  }
}
