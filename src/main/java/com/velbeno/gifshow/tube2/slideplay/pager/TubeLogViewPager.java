/*
 * Vertical pager that reports a page as shown. Each time a page is selected, and once for the
 * current page at the first layout, it posts a task that calls logPageShow on that page's fragment
 * if the fragment implements TubeLogPage. Fragments are found only through a
 * SlideFragmentPagerAdapter; with any other adapter the lookup yields null and nothing is logged.
 */
package com.velbeno.gifshow.tube2.slideplay.pager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.eldero.tubelog.TubeLogPage;
import com.velbeno.gifshow.log.SlidePlayLogger;
import com.velbeno.widget.viewpager.VerticalViewPager;

public class TubeLogViewPager extends VerticalViewPager {
    private boolean logScheduled = false;
    private int pendingPosition = -1;
    protected boolean manualScroll;

    public TubeLogViewPager(Context context) {
        super(context);
        this.addPageListener();
    }

    public TubeLogViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.addPageListener();
    }

    private void addPageListener() {
        this.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public final void onPageSelected(int position) {
                TubeLogViewPager.this.onPageChanged(position);
            }

            @Override
            public final void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The first page is logged once it has been laid out
        if (!this.logScheduled) {
            this.scheduleLog(this.getCurrentItem());
        }

    }

    /**
     * Logger for the fragment at the current item, as found through getFragment.
     */
    public SlidePlayLogger getCurrLogger() {
        return SlidePlayLogger.getLogger(this.getCurrentFragment());
    }

    protected final void onPageChanged(int position) {
        this.scheduleLog(position);
    }

    private void scheduleLog(int position) {
        this.logScheduled = true;
        this.pendingPosition = position;
        // Posting defers the log to the view's message queue, after the current layout or
        // selection has been handled. The position is captured now, so the log covers the page
        // that was selected even if the pager has moved on by then.
        this.post(() -> this.logFragment(position));
    }

    private void logFragment(int position) {
        Fragment fragment = this.getFragment(position);
        if (fragment instanceof TubeLogPage) {
            ((TubeLogPage) fragment).logPageShow();
        }

    }

    private Fragment getFragment(int position) {
        PagerAdapter adapter = this.getAdapter();
        if (adapter instanceof SlideFragmentPagerAdapter) {
            SlideFragmentPagerAdapter slideFragmentPagerAdapter = (SlideFragmentPagerAdapter) adapter;
            return slideFragmentPagerAdapter.fragments.get(position);
        } else {
            return null;
        }
    }

    public Fragment getCurrentFragment() {
        Fragment fragment = this.getFragment(this.getCurrentItem());
        return fragment != null ? fragment : null;
    }


}
