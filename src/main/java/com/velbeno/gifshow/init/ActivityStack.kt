/*
 * Tracks live activities from lifecycle callbacks in two ordered stacks of ids. The full stack
 * holds every activity, and the internal stack holds only BaseActivity instances. Create and
 * resume move an id to the top, and destroy removes it. A SparseArray per stack maps each id to a
 * WeakReference, so the tracker itself does not keep an activity alive. Lookups take a stack's
 * last id and dereference its entry. They return null when the stack is empty, the id has no
 * entry, or the activity was collected.
 */
package com.velbeno.gifshow.init

import android.app.Activity
import android.os.Bundle
import android.util.SparseArray
import com.velbeno.gifshow.base.BaseActivity
import java.lang.ref.WeakReference
import java.util.LinkedList

class ActivityStack : ActivityTracker {

    /**
     * Ordered oldest to newest, and the last element is the top.
     */
    private val mInternalIdentityStack: LinkedList<Int> by lazy { LinkedList() }

    /**
     * Keyed by the same ids as the internal stack. The entry is removed when the activity is
     * destroyed.
     */
    private val mInternalReferenceMap: SparseArray<WeakReference<BaseActivity>> by lazy { SparseArray() }

    private val mFullIdentityStack: LinkedList<Int> by lazy { LinkedList() }

    private val mFullReferenceMap: SparseArray<WeakReference<Activity>> by lazy { SparseArray() }

    /**
     * A BaseActivity updates both stacks and both maps, and any other activity updates only the
     * full ones. An id already present below the top is taken out before being appended. An
     * existing reference is kept rather than replaced.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val id = getActivityId(activity)
        if (isExtendedActivity(activity)) {
            val baseActivity = activity as BaseActivity
            if (mInternalIdentityStack.contains(id) &&
                getLastId(mInternalIdentityStack) != id
            ) {
                // remove(id) removes the matching element, not the element at index id, because
                // Kotlin keeps removal by index under removeAt.
                mInternalIdentityStack.remove(id)
            }
            mInternalIdentityStack.add(id)
            if (mInternalReferenceMap.get(id) == null) {
                mInternalReferenceMap.put(id, WeakReference(baseActivity))
            }
        }
        if (mFullIdentityStack.contains(id) && getLastId(mFullIdentityStack) != id) {
            mFullIdentityStack.remove(id)
        }
        mFullIdentityStack.add(id)
        if (mFullReferenceMap.get(id) == null) {
            mFullReferenceMap.put(id, WeakReference(activity))
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    /**
     * Clears the id from each stack and map that create would have filled. Ids that are not
     * tracked are ignored.
     */
    override fun onActivityDestroyed(activity: Activity) {
        val id = getActivityId(activity)
        if (isExtendedActivity(activity)) {
            mInternalIdentityStack.remove(id)
            mInternalReferenceMap.remove(id)
        }
        mFullIdentityStack.remove(id)
        mFullReferenceMap.remove(id)
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    /**
     * Unlike create, this never adds an id missing from a stack. It only moves an id that is
     * already tracked but not on top. The reference maps are still filled when an entry is
     * missing.
     */
    override fun onActivityResumed(activity: Activity) {
        val id = getActivityId(activity)
        if (isExtendedActivity(activity)) {
            val baseActivity = activity as BaseActivity
            if (mInternalIdentityStack.contains(id) && getLastId(mInternalIdentityStack) != id) {
                mInternalIdentityStack.remove(id)
                mInternalIdentityStack.add(id)
            }
            if (mInternalReferenceMap.get(id) == null) {
                mInternalReferenceMap.put(id, WeakReference(baseActivity))
            }
        }
        if (mFullIdentityStack.contains(id) && getLastId(mFullIdentityStack) != id) {
            mFullIdentityStack.remove(id)
            mFullIdentityStack.add(id)
        }
        if (mFullReferenceMap.get(id) == null) {
            mFullReferenceMap.put(id, WeakReference(activity))
        }
    }

    override fun onActivityPaused(activity: Activity) {

    }

    /**
     * Reads the full stack, so the result can be any Activity type. The value -1 from getLastId
     * means the stack is empty.
     */
    override fun getTopActivity(): Activity? {
        val lastId = getLastId(mFullIdentityStack)
        if (lastId != -1) {
            val reference = mFullReferenceMap.get(lastId)
            if (reference != null) {
                return reference.get()
            }
        }
        return null
    }

    /**
     * Same lookup as getTopActivity, but on the internal stack, so it returns the newest
     * BaseActivity.
     */
    override fun getTopActivityWrapper(): BaseActivity? {
        val lastId = getLastId(mInternalIdentityStack)
        if (lastId != -1) {
            val reference = mInternalReferenceMap.get(lastId)
            if (reference != null) {
                return reference.get()
            }
        }
        return null
    }

    /**
     * Returns the BaseActivity just below the given one in the internal stack. For example, with
     * stack [3, 8, 5] and an activity whose id is 8, it returns the activity with id 3. Index 0
     * (the bottom) and -1 (not tracked) both give null.
     */
    override fun getPreviousActivity(activity: BaseActivity): BaseActivity? {
        val id = getActivityId(activity as Activity)
        if (isExtendedActivity(activity)) {
            val index = mInternalIdentityStack.indexOf(id)
            if (index <= 0) {
                return null
            }
            val lastItem = mInternalIdentityStack.getOrNull(index - 1)
            if (lastItem == null) {
                return null
            } else {
                val reference = mInternalReferenceMap.get(lastItem)
                if (reference != null) {
                    return reference.get()
                }
            }
        }
        return null
    }

    /**
     * Returns the newest id, or -1 when the list is empty and last throws NoSuchElementException.
     */
    private fun getLastId(list: LinkedList<Int>): Int {
        return try {
            list.last
        } catch (e: java.util.NoSuchElementException) {
            -1
        }
    }

    private fun isExtendedActivity(activity: Activity): Boolean {
        return activity is BaseActivity
    }

    /**
     * The activity's hashCode() serves as both the stack element and the SparseArray key.
     */
    private fun getActivityId(activity: Activity): Int {
        return activity.hashCode()
    }

    companion object
}
