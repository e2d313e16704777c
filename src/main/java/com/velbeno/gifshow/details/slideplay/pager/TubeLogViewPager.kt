/*
 * Vertical pager that tells the hosting page-log activity which fragment page the user has
 * entered. A report is scheduled on every page selection and on layouts until the first report is
 * scheduled, which covers the page shown before any selection event. Each report is posted to the
 * view's queue and then resolved to a fragment through the slide-play adapter. It is sent only
 * when that page differs from the one the activity already holds.
 */
package com.velbeno.gifshow.details.slideplay.pager

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.eldero.tubelog.PageLogActivity
import com.eldero.tubelog.PageLogFragment
import com.eldero.tubelog.kanas.LogPage
import com.velbeno.gifshow.log.SlidePlayLogger
import com.velbeno.widget.viewpager.VerticalViewPager
import java.lang.ref.WeakReference

open class TubeLogViewPager : VerticalViewPager {

    private var pendingPosition = -1
    protected var logged = false
    /**
     * Becomes true once any report is scheduled, and stays true, so onLayout stops scheduling
     * after the first one.
     */
    private var layoutDone = false

    constructor(context: Context) : super(context) {
        initPageListener()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initPageListener()
    }

    private fun initPageListener() {
        addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                logPage(position)
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        })
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (!layoutDone) {
            scheduleLog(currentItem)
        }
    }

    /**
     * The logger is looked up for whatever fragment sits at currentItem, which may be null.
     */
    open fun getCurrLogger(): SlidePlayLogger {
        val currentFragment = getCurrentFragment()
        return SlidePlayLogger.getLogger(currentFragment)
    }

    protected fun logPage(position: Int) {
        scheduleLog(position)
    }

    private fun scheduleLog(position: Int) {
        layoutDone = true
        pendingPosition = position
        // The position is captured now rather than read later. A report for page 2 still targets
        // page 2 even if currentItem changes before the post runs.
        post { reportPage(position) }
    }

    private fun reportPage(position: Int) {
        val fragment = getFragmentAt(position)
        if (fragment is PageLogFragment) {
            val activity = fragment.activity
            if (activity is PageLogActivity) {
                val page = fragment as LogPage
                val pageLogActivity = activity as PageLogActivity?
                if (pageLogActivity?.pageRef?.get() != page) {
                    pageLogActivity?.pageRef = WeakReference(page)
                    pageLogActivity?.reportEnter()
                }
            }
        }
    }

    private fun getFragmentAt(position: Int): Fragment? {
        val adapter = adapter
        // Any other adapter type yields null, so no report is sent.
        return if (adapter is SlidePlayPagerAdapter) {
            adapter.fragments.get(position)
        } else null
    }

    open fun getCurrentFragment(): Fragment? {
        val currFragment = getFragmentAt(currentItem)
        return if (currFragment != null) {
            currFragment
        } else null
    }
}
