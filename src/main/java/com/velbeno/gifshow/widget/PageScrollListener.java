/*
 * Turns RecyclerView scroll callbacks from a LinearLayoutManager into pager events for a
 * RecyclerViewPager.OnPageChangeListener: page scrolled (position, fraction and pixels), page
 * selected, and scroll state changed. onScrollStateChanged follows drag, settle and idle
 * transitions and records the page the drag started from. onScrolled measures the first visible
 * item through computeOffset, which fills one shared PageOffsetInfo. When a snap is pending,
 * onScrolled picks the target page from the scroll direction. Every state report goes through
 * setState, which reports each new state once, and resetState returns all fields to idle after a
 * settle finishes.
 */
package com.velbeno.gifshow.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

final class PageScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Zero margins substitute for children whose layout params carry no margins, so computeOffset
     * can read margins the same way for every child.
     */
    private static final ViewGroup.MarginLayoutParams DEFAULT_MARGINS = new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    static {
        DEFAULT_MARGINS.setMargins(0, 0, 0, 0);
    }

    private final String TAG = getClass().getSimpleName();

    /**
     * Internal phase; this class only sets it to DRAGGING or to IDLE (through resetState). It
     * differs from lastReportedState, which is the last state passed to the listener.
     */
    int scrollState;

    private int lastReportedState;


    /**
     * The page the current drag started from; a page is reported as selected only when the chosen
     * page differs from it.
     */
    private int settledPosition;

    /**
     * Armed when the finger lifts after movement, and consumed by the next onScrolled or by the
     * idle transition.
     */
    private boolean snapPending;

    /**
     * Set by every onScrolled call; distinguishes a drag that moved content from one that did not.
     */
    private boolean scrolledSinceIdle;

    @NonNull
    private final LinearLayoutManager layoutManager;


    // position the pager is settling to, -1 when there is none
    int targetPosition = -1;

    /**
     * One shared instance that computeOffset overwrites on each call, so a returned reference
     * changes on the next computation.
     */
    PageOffsetInfo offsetInfo;

    /**
     * May be null; every dispatch checks it first.
     */
    RecyclerViewPager.OnPageChangeListener listener;

    PageScrollListener(@NonNull LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        offsetInfo = new PageOffsetInfo();
        resetState();
    }

    private void resetState() {
        scrollState = RecyclerView.SCROLL_STATE_IDLE;
        lastReportedState = RecyclerView.SCROLL_STATE_IDLE;
        offsetInfo.reset();
        settledPosition = RecyclerView.NO_POSITION;
        targetPosition = RecyclerView.NO_POSITION;
        snapPending = false;
        scrolledSinceIdle = false;
    }


    /**
     * Holds the first visible item's position, its offset as a fraction of its size, and that
     * offset in pixels, which computeOffset keeps non-negative.
     */
    static final class PageOffsetInfo {
        int position;
        float offset;
        int offsetPixels;

        @SuppressWarnings("UnusedReturnValue")
        final PageOffsetInfo reset() {
            position = RecyclerView.NO_POSITION;
            offset = 0;
            offsetPixels = 0;
            return this;
        }
    }

    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int state) {

        if (scrollState != RecyclerView.SCROLL_STATE_DRAGGING
            && state == RecyclerView.SCROLL_STATE_DRAGGING) { // user starts dragging
            scrollState = RecyclerView.SCROLL_STATE_DRAGGING;
            // but we might have "half" way swiped or settling from a previous scroll.
            // then, the target tab is the currently settling position, not the previously settled position.
            if (targetPosition != RecyclerView.NO_POSITION) {
                // For example, if a fling was settling toward page 5 when a new drag starts, the
                // drag counts as starting from page 5, not from the page first visible at that
                // moment.
                settledPosition = targetPosition;
                targetPosition = RecyclerView.NO_POSITION;
            } else {
                settledPosition = getFirstVisiblePosition();
            }
            setState(RecyclerView.SCROLL_STATE_DRAGGING);
        } else // user start to swipe
            if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING
                    && state == RecyclerView.SCROLL_STATE_SETTLING) { // settling means user lift the finger to settle
                if (!scrolledSinceIdle) {
                    // The finger lifted without any content movement, so the current page is
                    // reported with zero offset.
                    dispatchPageScrolled(getFirstVisiblePosition(), 0, 0);
                } else {
                    // report SCROLL_STATE_SETTLING and set snapPending to true,
                    // we will dispatchPageSelected in onScrolled
                    setState(RecyclerView.SCROLL_STATE_SETTLING);
                    snapPending = true;
                    scrolledSinceIdle = false;
                }
            } else // when finger left and onScroll is finish
                if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING
                    && state == RecyclerView.SCROLL_STATE_IDLE) { // idle
                // The drag ended straight into idle with no offset, so there is no settle phase in
                // which onScrolled could resolve a snap.
                if (lastReportedState == RecyclerView.SCROLL_STATE_DRAGGING
                    && offsetInfo.offsetPixels == 0) {
                    if (!scrolledSinceIdle) {
                        dispatchPageScrolled(getFirstVisiblePosition(), 0, 0);
                    } else {
                        snapPending = true;
                        scrolledSinceIdle = false;
                    }
                }
                if (!scrolledSinceIdle) {
                    if (snapPending) {
                        // Measures the final resting item and reports it only if it differs from
                        // the page the drag started on.
                        computeOffset();
                        if (settledPosition != offsetInfo.position) {
                            dispatchPageSelected(offsetInfo.position);
                        }
                    }
                    setState(RecyclerView.SCROLL_STATE_IDLE);
                    resetState();
                }
            }
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        scrolledSinceIdle = true;

        PageOffsetInfo info = computeOffset();

        if (snapPending) {
            snapPending = false;
            // Vertical scrolling is forward when dy > 0. Horizontal scrolling with dy == 0 is
            // forward when dx >= 0 in left-to-right layouts and when dx < 0 in right-to-left
            // layouts.
            boolean isScrollingForward = dy > 0 || (dy == 0 && (dx >= 0) == !isRtl());
            // For example, with first visible page 3 and 120 pixels of offset, forward motion
            // targets page 4. With zero offset, or with backward motion, the target is page 3, the
            // page partly scrolled off.
            targetPosition = isScrollingForward && info.offsetPixels != 0 ? info.position + 1 : info.position;
            if (settledPosition != targetPosition) {
                dispatchPageSelected(targetPosition);
            }
        }

        dispatchPageScrolled(info.position, info.offset, info.offsetPixels);

        // settled on the target page without offset
        if ((info.position == targetPosition || targetPosition == RecyclerView.NO_POSITION) && info.offsetPixels == 0
                && lastReportedState != RecyclerView.SCROLL_STATE_DRAGGING) {
            setState(RecyclerView.SCROLL_STATE_IDLE);
            resetState();
        }
    }

    // get the position and offset of the top element
    PageOffsetInfo computeOffset() {
        PageOffsetInfo info = offsetInfo;
        // The first visible item is the page whose leading edge is scrolled off, so its offset
        // gives the fraction of the way to the next page.
        info.position = layoutManager.findFirstVisibleItemPosition();
        if (info.position == RecyclerView.NO_POSITION) {
            return info.reset();
        }

        View firstChild = layoutManager.findViewByPosition(info.position);
        if (firstChild == null) {
            return info.reset();
        }

        ViewGroup.MarginLayoutParams margins = firstChild.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                ? (ViewGroup.MarginLayoutParams)firstChild.getLayoutParams() : DEFAULT_MARGINS;

        int childSize;
        int childOffsetWithMargin;

        if (layoutManager.getOrientation() == RecyclerView.HORIZONTAL) {
            childSize = firstChild.getWidth();
            // In right-to-left layouts the offset comes from the child's right edge and right
            // margin instead of its left edge.
            childOffsetWithMargin = isRtl() ? childSize - firstChild.getRight() + margins.rightMargin
                    : firstChild.getLeft() - margins.leftMargin;
        } else {
            childSize = firstChild.getHeight();
            childOffsetWithMargin = firstChild.getTop() - margins.topMargin;
        }

        // Negated so that a child scrolled partly off the leading edge gives a positive count; for
        // example, top = -120 with no margin gives 120.
        info.offsetPixels = -childOffsetWithMargin;
        if (info.offsetPixels < 0) {
            // Thrown when the first visible child starts after the leading edge, as with top = 10.
            throw new IllegalStateException(String.format(Locale.US,
                    "Page can only be offset by a positive amount, not by %d", info.offsetPixels));
        }

        // For example, 120 / 480 gives 0.25; a zero-sized child gives 0 instead of dividing by
        // zero.
        info.offset = childSize == 0 ? 0 : (float)info.offsetPixels / childSize;
        return info;
    }

    final boolean isIdle() {
        return scrollState == RecyclerView.SCROLL_STATE_IDLE;
    }

    private boolean isRtl() {
        return layoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    void setState(int state) {
        if (scrollState == 3 && lastReportedState == RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        if (lastReportedState == state) {
            // the same state is reported only once
            return;
        }
        lastReportedState = state;
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    /**
     * Notify the current item selected page index, if the listener is alive.
     *
     * @param position is the current item position
     */
    void dispatchPageSelected(int position) {
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    private void dispatchPageScrolled(int position, float offset, int offsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, offset, offsetPixels);
        }
    }

    /**
     * To retrieve the position of the top element
     */
    private int getFirstVisiblePosition() {
        return layoutManager.findFirstVisibleItemPosition();
    }
}
