/*
 * Keeps a stack of tracked activities, most recent last, so callers can get the current activity
 * and the one beneath a given activity. The lifecycle callbacks keep two structures in step. One
 * is a list of identity hash codes, ordered by creation and resume. The other is a sparse array
 * from each identity to a weak reference. Only GifshowBaseActivity instances are tracked, and
 * destroy removes both entries for an activity.
 */
package com.velbeno.gifshow.init

import android.app.Activity
import android.os.Bundle
import android.util.SparseArray
import com.velbeno.gifshow.activity.GifshowBaseActivity
import com.velbeno.gifshow.base.BaseActivity
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.NoSuchElementException

class ActivityStackTracker : ActivityTracker {
    /**
     * Holds identities in stack order, with the last element as the top; the list is created on
     * first access.
     */
    private val mIdentityStack by lazy { LinkedList<Int>() }
    /**
     * Weak references let tracked activities be garbage-collected, and a cleared reference makes
     * the lookup methods return null.
     */
    private val mReferenceMap by lazy { SparseArray<WeakReference<GifshowBaseActivity>>() }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Nothing happens for untracked activities; otherwise the stack entry and the reference
        // are dropped together so the two structures stay aligned.
        val identity = getIdentity(activity)
        if (identity != -1) {
            mIdentityStack.remove(identity)
            mReferenceMap.remove(identity)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val identity = getIdentity(activity)
        if (identity != -1) {
            val gifshowBaseActivity = activity as GifshowBaseActivity
            // An identity already present below the top is removed first, so the append that
            // follows moves it to the top instead of leaving it lower in the stack.
            if (mIdentityStack.contains(identity) && getTopActivityId() != identity) {
                mIdentityStack.remove(identity)
            }
            mIdentityStack.add(identity)
            // An existing reference for this identity is kept rather than replaced.
            if (mReferenceMap.get(identity) == null) {
                mReferenceMap.put(identity, WeakReference(gifshowBaseActivity))
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        val identity = getIdentity(activity)
        if (identity != -1) {
            val gifshowBaseActivity = activity as GifshowBaseActivity
            // Resume only reorders: an identity that is not already in the stack is not added
            // here.
            if (mIdentityStack.contains(identity) && getTopActivityId() != identity) {
                mIdentityStack.remove(identity)
                mIdentityStack.add(identity)
            }
            if (mReferenceMap.get(identity) == null) {
                mReferenceMap.put(identity, WeakReference(gifshowBaseActivity))
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun getTopActivity(): Activity? = getTopActivityWrapper()

    override fun getTopActivityWrapper(): GifshowBaseActivity? {
        val topActivityId = getTopActivityId()
        // Also returns null when the top activity's weak reference has already been cleared.
        return if (topActivityId == -1) null else mReferenceMap.get(topActivityId)?.get()
    }

    override fun getPreviousActivity(activity: BaseActivity): GifshowBaseActivity? {
        val identity = getIdentity(activity as Activity)
        if (identity == -1) {
            return null
        }
        // Uses the first occurrence. For stack [A, B, C], C gives index 2 and returns B. A gives
        // index 0 and an untracked activity gives index -1, and both return null.
        val index = mIdentityStack.indexOf(identity)
        return if (index > 0) {
            val nextIndex = index - 1
            val preIdentity = mIdentityStack.getOrNull(nextIndex)
            if (preIdentity != null) mReferenceMap.get(preIdentity)?.get()
            else null
        } else {
            null
        }
    }

    private fun getTopActivityId(): Int {
        return try {
            // LinkedList.last throws on an empty list, and the catch maps that case to -1, meaning
            // there is no top.
            mIdentityStack.last
        } catch (e: NoSuchElementException) {
            -1
        }
    }

    // -1 for activities that are not tracked
    private fun getIdentity(activity: Activity) : Int {
        return if (activity is GifshowBaseActivity) activity.hashCode() else -1
    }

    companion object
}
