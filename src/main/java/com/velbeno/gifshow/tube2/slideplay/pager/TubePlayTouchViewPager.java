/*
 * Vertical slide-play pager that adds edge handling and touch gating to TubeLogViewPager.
 * Scrolling is pinned at the first and last valid items, and flings cannot land past the last one.
 * An upward swipe on the last item is consumed as an overscroll instead of moving the pager. When
 * a vertical swipe ends at either edge and the fetcher has nothing more in that direction, a toast
 * says so. Touch is ignored while blocked, while the free-traffic retry flag is on, while any
 * disable reason is set, when there is no adapter, or for a gesture that began on an exempt view.
 */
package com.velbeno.gifshow.tube2.slideplay.pager;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import com.kuaishou.android.toast.ToastUtil;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.slideplay.model.TubeDetailDataFetcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Iterator;
import java.util.List;

public class TubePlayTouchViewPager extends TubeLogViewPager {
    private static final String alreadyTopToast;
    private static final String noMorePostToast;
    private static final String guideNoMoreToast;
    protected static final List<String> toastMessages;
    protected boolean retryFreeTraffic;
    protected PhotoDetailActivity.PhotoDetailParam detailParam;
    protected TubeDetailDataFetcher fetcher;
    protected boolean blocked;
    int lastScrollY;
    private int touchTarget = 0;
    private float startX;
    private float startY;
    private boolean overscrolling;
    protected boolean guardEnabled = true;
    /**
     * One bit per disable reason; setEnabled uses reason 1.
     */
    private BitSet disabledReasons = new BitSet();
    public boolean enabled = true;
    private int itemStartIndex;
    private List<View> touchExemptViews = new ArrayList<>();

    static {
        // The toast texts are resolved once, when the class loads, from the application context.
        alreadyTopToast = GifshowApp.getAppContext().getString(TubeResources.string.already_to_the_top);
        noMorePostToast = GifshowApp.getAppContext().getString(TubeResources.string.no_more_post);
        guideNoMoreToast = GifshowApp.getAppContext().getString(TubeResources.string.guide_slide_no_more_works);
        toastMessages = Arrays.asList(alreadyTopToast, noMorePostToast, guideNoMoreToast);
    }

    public void setItemStartIndex(int index) {
        this.itemStartIndex = index;
    }

    public TubePlayTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TubePlayTouchViewPager(Context context) {
        this(context, null);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.setEnabledFlag(enabled, 1);
    }

    // Touch stays enabled only while no reason has disabled it
    public final void setEnabledFlag(boolean enabled, int reason) {
        // Example: setEnabledFlag(false, 3) followed by setEnabled(true) clears only bit 1. Bit 3
        // stays set, so enabled remains false until setEnabledFlag(true, 3).
        if (enabled) {
            this.disabledReasons.clear(reason);
        } else {
            this.disabledReasons.set(reason);
        }

        this.enabled = this.disabledReasons.cardinality() == 0;
    }

    public void setShouldRetryFreeTraffic(boolean shouldRetry) {
        this.retryFreeTraffic = shouldRetry;
    }

    protected int getFirstValidItemPosition() {
        return 0;
    }

    protected int getLastValidItemPosition() {
        // An empty adapter gives -1.
        return this.getAdapter().getCount() - 1;
    }

    @Override
    protected final int getBoundedScrollY(int dy) {
        // dy is the proposed scroll offset, and comparing it with lastScrollY gives the direction.
        // Moving up at or before the first valid item, or down at or after the last one, returns
        // the current page's offset so the pager does not move past that edge. Otherwise the
        // parent decides.
        return this.getCurrentItem() <= this.getFirstValidItemPosition() && dy - this.lastScrollY < 0 ? this.getTopBound() : (this.getCurrentItem() >= this.getLastValidItemPosition() && dy - this.lastScrollY > 0 ? this.getBottomBound() : super.getBoundedScrollY(dy));
    }

    private int getTopBound() {
        // Same value as getBottomBound: (current - itemStartIndex) pages of padded height. For
        // example, item 3 with itemStartIndex 0 and a padded height of 1000px gives 3000.
        return -(this.itemStartIndex - this.getCurrentItem()) * this.getPaddedHeight();
    }

    private int getBottomBound() {
        return (this.getCurrentItem() - this.itemStartIndex) * this.getPaddedHeight();
    }

    private int getPaddedHeight() {
        return this.getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom();
    }

    @Override
    protected final int determineTargetPage(int currentIndex, float pageOffset, int velocity, int offset) {
        // Caps fling and drag targets at the last valid item.
        return Math.min(super.determineTargetPage(currentIndex, pageOffset, velocity, offset), this.getLastValidItemPosition());
    }

    @Override
    protected void completeScroll() {
        super.completeScroll();
        // lastScrollY is the resting offset that getBoundedScrollY measures direction against. It
        // is refreshed whenever a scroll settles or the item is set, and reset to 0 with a new
        // adapter.
        this.lastScrollY = this.getScrollY();
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        this.lastScrollY = 0;
    }

    @Override
    protected final void setCurrentItemInternal(int item, boolean smooth, boolean always) {
        super.setCurrentItemInternal(item, smooth, always);
        this.lastScrollY = this.getScrollY();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (this.isTouchBlocked()) {
            // Not intercepting leaves the gesture with the children while touch is blocked.
            return false;
        } else {
            int action = ev.getAction() & MotionEvent.ACTION_MASK;
            // Runs first so that the start point and the exempt decision are both recorded on
            // ACTION_DOWN before anything reads them.
            this.recordTouchDown(ev);
            if (this.isTouchOnExemptView(ev)) {
                return false;
            } else if (action == MotionEvent.ACTION_MOVE) {
                float dx = ev.getX() - this.startX;
                float curY = ev.getY();
                float dy = curY - this.startY;
                float yDiff = Math.abs(curY - this.startY);
                // An upward swipe on the last item is taken over to show the end of the list
                if (this.getCurrentItem() == this.getLastValidItemPosition() && dy < (float) (-touchSlop) && yDiff * 0.5F > Math.abs(dx)) {
                    this.overscrolling = true;
                    return true;
                } else {
                    return super.onInterceptTouchEvent(ev);
                }
            } else {
                return super.onInterceptTouchEvent(ev);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (this.isTouchBlocked()) {
            return false;
        }
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        this.recordTouchDown(ev);
        if (this.isTouchOnExemptView(ev)) {
            return false;
        }
        float dx;
        float curY;
        float dy;
        float yDiff;
        switch (action) {
            // Falls through into the move check. On ACTION_DOWN the start point was just recorded,
            // so dy is 0 and the check cannot set overscrolling.
            case MotionEvent.ACTION_DOWN:
                this.overscrolling = false;
            case MotionEvent.ACTION_MOVE:
                dx = ev.getX() - this.startX;
                curY = ev.getY();
                dy = curY - this.startY;
                yDiff = Math.abs(curY - this.startY);
                if (this.getCurrentItem() == this.getLastValidItemPosition() && dy < (float) (-touchSlop) && 0.5F * yDiff > Math.abs(dx)) {
                    this.overscrolling = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                dx = ev.getX() - this.startX;
                curY = ev.getY();
                yDiff = Math.abs(curY - this.startY);
                // Only a mainly vertical swipe longer than the slop can show a toast. fetcher must
                // already be set, because it is dereferenced here.
                if (yDiff > (float) touchSlop && 0.5F * yDiff > Math.abs(dx)) {
                    if (curY > this.startY && this.getCurrentItem() == this.getFirstValidItemPosition() && !this.fetcher.hasPrevious()) {
                        ToastUtil.show(alreadyTopToast);
                    } else if (curY < this.startY && this.getCurrentItem() == this.getLastValidItemPosition() && !this.fetcher.hasNext()) {
                        this.showNoMoreToast();
                    }
                }
                break;
            default:
                break;
        }

        // While overscrolling, moves are consumed without reaching the parent pager, so it does
        // not scroll; only ACTION_UP is passed on to it.
        if (this.overscrolling) {
            if (action == MotionEvent.ACTION_UP) {
                super.onTouchEvent(ev);
            }

            return true;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    private void recordTouchDown(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.startX = ev.getX();
            this.startY = ev.getY();
            // touchTarget 0 means undecided until isTouchOnExemptView handles this ACTION_DOWN.
            this.touchTarget = 0;
            this.overscrolling = false;
        }

    }

    protected void showNoMoreToast() {
        ToastUtil.show(guideNoMoreToast);
    }

    // Decided on ACTION_DOWN: 1 means the gesture started on an exempt view, 2 means it did not
    private boolean isTouchOnExemptView(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.touchTarget = this.hitsExemptView(ev) ? 1 : 2;
        }

        return this.touchTarget == 1;
    }

    /**
     * Tests the raw pointer position against each exempt view's global visible rect. With no
     * exempt views it returns false.
     */
    private boolean hitsExemptView(MotionEvent ev) {
        Rect rect = new Rect();
        Iterator<View> iterator = this.touchExemptViews.iterator();

        View child;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            child = iterator.next();
            child.getGlobalVisibleRect(rect);
        } while (!rect.contains((int) ev.getRawX(), (int) ev.getRawY()));

        return true;
    }

    private boolean isTouchBlocked() {
        return this.blocked || this.retryFreeTraffic || !this.enabled || this.getAdapter() == null;
    }
}
