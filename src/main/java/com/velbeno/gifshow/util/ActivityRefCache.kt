/*
 * Tracks activities through weak references keyed by hashCode, in insertion order, and finishes
 * the oldest live ones when addActivity finds more than maxSize. addActivity and putActivity both
 * move an activity to the newest slot. Only addActivity drops collected entries and enforces the
 * limit.
 */
package com.velbeno.gifshow.util

import android.app.Activity
import java.lang.ref.WeakReference

class ActivityRefCache<T : Activity>(private val maxSize: Int) {
    private val mActivityRefMap = LinkedHashMap<Int, WeakReference<T>>() // ActivityRef Cache

    fun addActivity(activity: T) {
        // Removing before put moves an existing key to the end, because LinkedHashMap keeps the
        // first insertion position when a key is put again.
        mActivityRefMap.remove(activity.hashCode())
        mActivityRefMap.put(activity.hashCode(), WeakReference(activity))

        // 移除弱引用为空的热数据引用
        val filterMap = mActivityRefMap.filter { it.value.get() == null }

        filterMap.forEach {
            mActivityRefMap.remove(it.key)
        }

        // 热数据超过最大缓存，则移除最远数据
        val activityList = mActivityRefMap.values.mapNotNull { it.get() }.toMutableList()
        // Example: with maxSize 3 and 5 live entries, the two oldest are finished if still running
        // and removed from the map.
        while (activityList.size > maxSize) {
            val target = activityList.removeAt(0)
            if (!target.isFinishing && !target.isDestroyed) {
                target.finish()
            }
            mActivityRefMap.remove(target.hashCode())
        }
    }

    fun putActivity(activity: T) {
        mActivityRefMap.remove(activity.hashCode())
        mActivityRefMap.put(activity.hashCode(), WeakReference(activity))
    }

    fun removeActivity(activity: T) {
        mActivityRefMap.remove(activity.hashCode())
    }
}
