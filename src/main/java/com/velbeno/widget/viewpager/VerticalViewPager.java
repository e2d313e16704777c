/*
 * Pager that lays its pages out one above the other and pages vertically. It takes a PagerAdapter
 * and ViewPager.OnPageChangeListener like ViewPager does; the page at position p sits at
 * p * page height, so scrollY is the pager's offset. One page on either side of the current one is
 * kept. Subclasses may bound the drag (getBoundedScrollY), pick the page a drag or fling ends on
 * (determineTargetPage) and hook into item changes and settling.
 */
package com.velbeno.widget.viewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A gesture passes through onInterceptTouchEvent or onTouchEvent to startDrag and performDrag,
 * which move scrollY directly. On release, determineTargetPage picks a page and
 * setCurrentItemInternal selects it. smoothScrollTo then starts the Scroller, whose frames arrive
 * in computeScroll until completeScroll returns the state to idle and onPageSettled runs. Scroll
 * state moves from idle to dragging to settling and back to idle, and each change is reported to
 * the listeners. mItems, curItem and firstLayout are shared by every path. populate must run after
 * curItem changes so the pages around it exist before layout.
 */
public class VerticalViewPager extends ViewGroup {
    private static final int MAX_SETTLE_DURATION = 600;
    private static final int MIN_FLING_DISTANCE_DIP = 25;
    private static final int MIN_FLING_VELOCITY_DIP = 400;
    /**
     * Quintic ease-out, (t - 1)^5 + 1: half the duration covers 0.96875 of the distance, and the
     * rest is a slow approach.
     */
    private static final Interpolator INTERPOLATOR = t -> {
        t -= 1.0f;
        return t * t * t * t * t + 1.0f;
    };

    /** A page the adapter has instantiated. offset is the page's top in page heights. */
    public static class ItemInfo {
        public Object object;
        public int position;
        /**
         * populate sets this to the page's position, so onLayout puts page 3 at three page
         * heights.
         */
        public float offset;
    }

    /**
     * Kept sorted by position. determineTargetPage and performDrag use its first and last entries
     * as the bounds a drag may reach.
     */
    public final ArrayList<ItemInfo> mItems = new ArrayList<>();
    /** Created by the first addOnPageChangeListener. */
    public List<ViewPager.OnPageChangeListener> pageChangeListeners;
    /** Told after the pager has taken in an adapter data change. */
    public List<DataSetObserver> dataSetObservers;
    protected int touchSlop;
    /** A new drag may start only while this is true. */
    protected boolean scrollable = true;
    /** Set when a drag starts and cleared when it ends. */
    protected boolean isDragging;

    private PagerAdapter adapter;
    private int curItem;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private final int minimumVelocity;
    private final int maximumVelocity;
    private final int flingDistance;
    private boolean beingDragged;
    private boolean unableToDrag;
    private float initialMotionX;
    private float initialMotionY;
    private float lastMotionY;
    /**
     * Fling velocity for the settle that follows a release. It is non-zero only during that one
     * setCurrentItemInternal call, so other smooth scrolls get a distance-based duration.
     */
    private int settleVelocity;
    /**
     * While true, an item change only records curItem, and the next onLayout jumps straight to it
     * once page height is known. Attach and setAdapter set it again.
     */
    private boolean firstLayout = true;
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }

        @Override
        public void onInvalidated() {
            dataSetChanged();
        }
    };

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        scroller = new Scroller(context, INTERPOLATOR);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = configuration.getScaledPagingTouchSlop();
        // At density 3, a fling needs 1200 px/s and at least 75 px of travel.
        minimumVelocity = (int) (MIN_FLING_VELOCITY_DIP * density);
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
        flingDistance = (int) (MIN_FLING_DISTANCE_DIP * density);
    }

    public void setAdapter(PagerAdapter adapter) {
        // The old adapter's pages are destroyed inside one startUpdate/finishUpdate pair, and
        // scroll and position are reset, before the new adapter is taken in.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(adapterObserver);
            this.adapter.startUpdate(this);
            for (ItemInfo ii : mItems) {
                this.adapter.destroyItem(this, ii.position, ii.object);
            }
            this.adapter.finishUpdate(this);
            mItems.clear();
            removeAllViews();
            curItem = 0;
            scrollTo(0, 0);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(adapterObserver);
            firstLayout = true;
            populate();
            requestLayout();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return curItem;
    }

    public void setCurrentItem(int item) {
        // Animates only after the pager has been laid out.
        setCurrentItemInternal(item, !firstLayout, false);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        setCurrentItemInternal(item, smoothScroll, false);
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (pageChangeListeners == null) {
            pageChangeListeners = new ArrayList<>();
        }
        pageChangeListeners.add(listener);
    }

    public void removeOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (pageChangeListeners != null) {
            pageChangeListeners.remove(listener);
        }
    }

    protected void setCurrentItemInternal(int item, boolean smooth, boolean always) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        // always forces a re-settle on the current page, which drag release, cancel and data
        // changes need even when curItem is unchanged.
        if (!always && curItem == item && !mItems.isEmpty()) {
            return;
        }
        // Out-of-range items are clamped: with 5 pages, 9 becomes 4 and -2 becomes 0.
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean dispatchSelected = curItem != item;
        if (firstLayout) {
            curItem = item;
            if (dispatchSelected) {
                dispatchOnPageSelected(item);
            }
            populate();
            requestLayout();
            return;
        }
        curItem = item;
        // populate runs before the scroll so the target page and its neighbours exist when the
        // frames reach them.
        populate();
        int destY = item * getPageHeight();
        if (dispatchSelected) {
            dispatchOnPageSelected(item);
        }
        if (smooth) {
            smoothScrollTo(destY, settleVelocity);
        } else {
            // If a settle was running, completeScroll's switch to idle has already called
            // onPageSettled, so it is not called again here.
            boolean wasSettling = scrollState == ViewPager.SCROLL_STATE_SETTLING;
            completeScroll();
            scrollTo(0, destY);
            pageScrolled(destY);
            if (dispatchSelected && !wasSettling) {
                onPageSettled();
            }
        }
    }

    /** Called after the scroll state has gone back to idle on a page. */
    protected void onPageSettled() {
    }

    /** Bounds a drag scroll offset; subclasses may keep the pager from moving past an edge. */
    protected int getBoundedScrollY(int dy) {
        return dy;
    }

    /** Page a drag ends on: a fling goes one page in its direction, otherwise the nearest page. */
    protected int determineTargetPage(int currentIndex, float pageOffset, int velocity, int offset) {
        int target;
        if (Math.abs(offset) > flingDistance && Math.abs(velocity) > minimumVelocity) {
            // A fling needs both distance and speed. Positive velocity means the finger is moving
            // down, toward earlier pages, so the page whose top is above the view is kept; an
            // upward fling goes to the page below.
            target = velocity > 0 ? currentIndex : currentIndex + 1;
        } else {
            // Without a fling, the page changes only past 60% of the way. From curItem 2, a drag
            // to 2.45 gives 0.45 + 0.4, which truncates to 0 and stays on 2, while 2.65 goes to 3.
            // Backwards, 1.55 gives 0.55 + 0.6, which truncates to 1 and stays on 2, while 1.35
            // goes to 1.
            target = currentIndex + (int) (pageOffset + (currentIndex >= curItem ? 0.4f : 0.6f));
        }
        if (!mItems.isEmpty()) {
            // Keeps the result within the pages already instantiated.
            target = Math.max(mItems.get(0).position, Math.min(target, mItems.get(mItems.size() - 1).position));
        }
        return target;
    }

    /** Ends any running settle at its final offset and goes back to idle. */
    protected void completeScroll() {
        boolean wasScrolling = scrollState == ViewPager.SCROLL_STATE_SETTLING;
        if (wasScrolling && !scroller.isFinished()) {
            // Aborting jumps the scroller to its end. The view is moved there too, so the page
            // ends exactly aligned before the state goes idle.
            scroller.abortAnimation();
            int y = scroller.getFinalY();
            if (getScrollY() != y) {
                scrollTo(0, y);
                pageScrolled(y);
            }
        }
        populate();
        if (wasScrolling) {
            setScrollState(ViewPager.SCROLL_STATE_IDLE);
        }
    }

    private int getPageHeight() {
        return getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
    }

    private void smoothScrollTo(int y, int velocity) {
        int sy = getScrollY();
        int dy = y - sy;
        // With nothing to scroll, the pager goes idle at once. A drag released exactly on a page
        // leaves the state as dragging, and it is switched to idle here, which calls
        // onPageSettled.
        if (dy == 0) {
            completeScroll();
            if (scrollState != ViewPager.SCROLL_STATE_IDLE) {
                setScrollState(ViewPager.SCROLL_STATE_IDLE);
            } else {
                onPageSettled();
            }
            return;
        }
        setScrollState(ViewPager.SCROLL_STATE_SETTLING);
        // Guards the division below against a zero height before the first measure.
        int height = Math.max(1, getPageHeight());
        velocity = Math.abs(velocity);
        int duration;
        // A release velocity sets the pace: 600 px at 3000 px/s gives 4 * 200 = 800 ms, capped at
        // 600. Without a velocity, 600 px on a 1200 px page takes (0.5 + 1) * 100 = 150 ms.
        if (velocity > 0) {
            duration = 4 * Math.round(1000 * Math.abs((float) dy / velocity));
        } else {
            duration = (int) (((float) Math.abs(dy) / height + 1) * 100);
        }
        scroller.startScroll(0, sy, 0, dy, Math.min(duration, MAX_SETTLE_DURATION));
        // Asks for a redraw on the next frame, during which computeScroll is called.
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Each frame moves to the scroller's current Y and reports it. Once the scroller has
        // finished, a settle still marked as running is completed.
        if (!scroller.isFinished() && scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            if (getScrollY() != y) {
                scrollTo(0, y);
                pageScrolled(y);
            }
            postInvalidateOnAnimation();
        } else if (scrollState == ViewPager.SCROLL_STATE_SETTLING) {
            completeScroll();
        }
    }

    private void setScrollState(int state) {
        if (scrollState == state) {
            return;
        }
        scrollState = state;
        if (pageChangeListeners != null) {
            // Listeners are called from a copy, so one may remove itself during its callback.
            for (ViewPager.OnPageChangeListener listener : new ArrayList<>(pageChangeListeners)) {
                listener.onPageScrollStateChanged(state);
            }
        }
        // Every return to idle, whether after a drag or a settle, calls onPageSettled.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            onPageSettled();
        }
    }

    private void dispatchOnPageSelected(int position) {
        if (pageChangeListeners != null) {
            for (ViewPager.OnPageChangeListener listener : new ArrayList<>(pageChangeListeners)) {
                listener.onPageSelected(position);
            }
        }
    }

    private void pageScrolled(int scrollY) {
        int height = getPageHeight();
        if (height <= 0 || pageChangeListeners == null) {
            return;
        }
        // With a 1000 px page, scrollY 2350 gives position 2, 350 px and 0.35; scrollY -100 floors
        // to position -1, with 900 px and 0.9.
        int position = (int) Math.floor((float) scrollY / height);
        int offsetPixels = scrollY - position * height;
        float offset = (float) offsetPixels / height;
        for (ViewPager.OnPageChangeListener listener : new ArrayList<>(pageChangeListeners)) {
            listener.onPageScrolled(position, offset, offsetPixels);
        }
    }

    private void dataSetChanged() {
        int count = adapter.getCount();
        int newCurrItem = curItem;
        // A window holding fewer than 3 pages while the adapter has more is rebuilt even if
        // nothing moved, for example when the count grows from 1 to 5.
        boolean needPopulate = mItems.size() < 3 && mItems.size() < count;
        boolean updating = false;
        for (int i = 0; i < mItems.size(); i++) {
            ItemInfo ii = mItems.get(i);
            int newPos = adapter.getItemPosition(ii.object);
            if (newPos == PagerAdapter.POSITION_UNCHANGED) {
                continue;
            }
            if (newPos == PagerAdapter.POSITION_NONE) {
                // i-- keeps the loop on the element that slid into the removed slot.
                mItems.remove(i--);
                if (!updating) {
                    adapter.startUpdate(this);
                    updating = true;
                }
                adapter.destroyItem(this, ii.position, ii.object);
                if (curItem == ii.position) {
                    // If the current page was removed, the selection keeps its index, clamped to
                    // the new count: current 4 with 3 pages left becomes 2.
                    newCurrItem = Math.max(0, Math.min(curItem, count - 1));
                }
                needPopulate = true;
                continue;
            }
            if (ii.position != newPos) {
                if (ii.position == curItem) {
                    // A moved current page carries the selection with it.
                    newCurrItem = newPos;
                }
                ii.position = newPos;
                needPopulate = true;
            }
        }
        if (updating) {
            adapter.finishUpdate(this);
        }
        // Positions may have changed order, so the list is sorted again before populate and layout
        // read it.
        Collections.sort(mItems, (a, b) -> a.position - b.position);
        if (needPopulate) {
            // A forced, non-animated re-select rebuilds the window around the new current page and
            // jumps to it.
            setCurrentItemInternal(newCurrItem, false, true);
            requestLayout();
        }
        // Outside observers hear of the change only after the pager has applied it.
        if (dataSetObservers != null) {
            for (DataSetObserver observer : new ArrayList<>(dataSetObservers)) {
                observer.onChanged();
            }
        }
    }

    private ItemInfo infoForPosition(int position) {
        for (ItemInfo ii : mItems) {
            if (ii.position == position) {
                return ii;
            }
        }
        return null;
    }

    private ItemInfo infoForChild(View child) {
        for (ItemInfo ii : mItems) {
            if (adapter.isViewFromObject(child, ii.object)) {
                return ii;
            }
        }
        return null;
    }

    /** Keeps pages curItem - 1 to curItem + 1 instantiated and the current one primary. */
    private void populate() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        adapter.startUpdate(this);
        if (count > 0) {
            // With curItem 0 and 5 pages, the window is 0..1. Pages leaving the window are
            // destroyed before missing ones are instantiated, all within one
            // startUpdate/finishUpdate pair.
            int start = Math.max(0, curItem - 1);
            int end = Math.min(count - 1, curItem + 1);
            for (int i = 0; i < mItems.size(); i++) {
                ItemInfo ii = mItems.get(i);
                if (ii.position < start || ii.position > end) {
                    mItems.remove(i--);
                    adapter.destroyItem(this, ii.position, ii.object);
                }
            }
            for (int pos = start; pos <= end; pos++) {
                if (infoForPosition(pos) == null) {
                    ItemInfo ii = new ItemInfo();
                    ii.position = pos;
                    ii.object = adapter.instantiateItem(this, pos);
                    mItems.add(ii);
                }
            }
            Collections.sort(mItems, (a, b) -> a.position - b.position);
            for (ItemInfo ii : mItems) {
                // Offsets are the positions themselves, so onLayout stacks pages one page height
                // apart.
                ii.offset = ii.position;
            }
            ItemInfo current = infoForPosition(curItem);
            adapter.setPrimaryItem(this, curItem, current != null ? current.object : null);
        }
        adapter.finishUpdate(this);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the full spec size and gives each visible page exactly the inner area, so every
        // page is one page height tall.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int childHeight = getPageHeight();
        int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, childWidth), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, childHeight), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(widthSpec, heightSpec);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // When the height changes while no scroll animation is running, scrollY is re-aligned to
        // the new page size: at curItem 3, going from 800 to 1000 px moves scrollY from 2400 to
        // 3000.
        if (h != oldh && scroller.isFinished()) {
            scrollTo(0, curItem * getPageHeight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = getPageHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || adapter == null) {
                continue;
            }
            ItemInfo ii = infoForChild(child);
            // Children not matched to any ItemInfo are left where they are.
            if (ii == null) {
                continue;
            }
            // With a 1000 px page height and paddingTop 0, page 3 sits at 3000.
            int top = getPaddingTop() + (int) (ii.offset * height);
            child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(),
                    top + child.getMeasuredHeight());
        }
        // The first layout is where page height is known, so the pending curItem is applied here
        // without animation and reported through onPageScrolled.
        if (firstLayout) {
            firstLayout = false;
            scrollTo(0, curItem * height);
            pageScrolled(curItem * height);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After reattaching, the next layout jumps to curItem without animation, as after
        // setAdapter.
        firstLayout = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        scroller.abortAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            endDrag();
            return false;
        }
        // After the first event, a running drag claims every later event, and a gesture judged
        // horizontal is left alone until the next ACTION_DOWN.
        if (action != MotionEvent.ACTION_DOWN) {
            if (beingDragged) {
                return true;
            }
            if (unableToDrag) {
                return false;
            }
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                initialMotionX = ev.getX();
                initialMotionY = lastMotionY = ev.getY();
                unableToDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - initialMotionX);
                float dy = Math.abs(ev.getY() - initialMotionY);
                // Intercepting needs vertical travel past the slop and more than twice the
                // horizontal travel. With slop 16, dy 30 and dx 10 starts a drag; dy 30 and dx 20
                // does not, and because dx is past the slop, the gesture is marked horizontal.
                if (dy > touchSlop && dy * 0.5f > dx) {
                    // startDrag does nothing while scrollable is false, leaving beingDragged
                    // false.
                    startDrag(ev.getY());
                } else if (dx > touchSlop) {
                    unableToDrag = true;
                }
                break;
            default:
                break;
        }
        trackVelocity(ev);
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without pages, the pager declines touches so they can go elsewhere.
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialMotionX = ev.getX();
                initialMotionY = lastMotionY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged) {
                    float dy = Math.abs(ev.getY() - initialMotionY);
                    // Here vertical travel only has to exceed horizontal travel, a looser test
                    // than in onInterceptTouchEvent, for touches no child consumed.
                    if (dy > touchSlop && dy > Math.abs(ev.getX() - initialMotionX)) {
                        startDrag(ev.getY());
                    }
                }
                if (beingDragged) {
                    performDrag(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
                if (beingDragged) {
                    // Velocity is in pixels per second, capped at the system's maximum fling
                    // speed.
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    int height = Math.max(1, getPageHeight());
                    int scrollY = getScrollY();
                    int currentPage = (int) Math.floor((float) scrollY / height);
                    float pageOffset = (float) (scrollY - currentPage * height) / height;
                    // Total travel since ACTION_DOWN serves as the distance part of the fling
                    // test.
                    int totalDelta = (int) (ev.getY() - initialMotionY);
                    int nextPage = determineTargetPage(currentPage, pageOffset, velocity, totalDelta);
                    settleVelocity = velocity;
                    // settleVelocity carries the fling speed into smoothScrollTo for this call
                    // only.
                    setCurrentItemInternal(nextPage, true, true);
                    settleVelocity = 0;
                }
                endDrag();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    // A cancelled drag animates back to the current page.
                    setCurrentItemInternal(curItem, true, true);
                }
                endDrag();
                break;
            default:
                break;
        }
        // Consuming every event keeps the rest of the gesture coming here.
        return true;
    }

    private void startDrag(float y) {
        if (!scrollable) {
            return;
        }
        beingDragged = true;
        isDragging = true;
        lastMotionY = y;
        ViewParent parent = getParent();
        if (parent != null) {
            // From this point on, parents may not intercept the gesture.
            parent.requestDisallowInterceptTouchEvent(true);
        }
        // Stops any settle in progress so the drag continues from the current scroll position.
        scroller.abortAnimation();
        setScrollState(ViewPager.SCROLL_STATE_DRAGGING);
    }

    private void performDrag(float y) {
        // A finger moving up gives a positive delta and scrolls toward later pages.
        float delta = lastMotionY - y;
        lastMotionY = y;
        int height = getPageHeight();
        float scrollYf = getScrollY() + delta;
        int newScrollY = (int) scrollYf;
        // Keeps the fraction lost to the int cast in lastMotionY. At scrollY 100 with a delta of
        // 2.6, the view moves to 102 and lastMotionY grows by 0.6, which is added to the next
        // delta.
        lastMotionY += scrollYf - newScrollY;
        if (!mItems.isEmpty()) {
            int top = mItems.get(0).position * height;
            int bottom = mItems.get(mItems.size() - 1).position * height;
            // Holds the drag between the tops of the first and last instantiated pages: with pages
            // 1 to 3 of 1000 px, scrollY stays within 1000..3000.
            newScrollY = Math.max(top, Math.min(newScrollY, bottom));
        }
        newScrollY = getBoundedScrollY(newScrollY);
        scrollTo(0, newScrollY);
        pageScrolled(newScrollY);
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            // Obtained on the first tracked event of a gesture and handed back by endDrag.
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void endDrag() {
        beingDragged = false;
        isDragging = false;
        // Clears all drag state, so the next gesture starts fresh whether this one ended in a
        // release, a cancel or an up seen during interception.
        unableToDrag = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
