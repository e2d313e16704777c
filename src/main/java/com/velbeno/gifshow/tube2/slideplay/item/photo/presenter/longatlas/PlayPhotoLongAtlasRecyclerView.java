/*
 * A RecyclerView for a long image set that takes over every touch gesture while enabled:
 * onInterceptTouchEvent records the down point and always claims the events, so onTouchEvent
 * measures each move and release from that point. A release far enough to the right reports
 * onSwiped to the listener given to setOnSwipedListener. A mostly horizontal drag can stop the
 * parent from intercepting, but only after setNeedRequestDisallowIntercept(true) has been called.
 * Every event is still passed to RecyclerView, so its own scrolling keeps working.
 */
package com.velbeno.gifshow.tube2.slideplay.item.photo.presenter.longatlas;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;

import com.velbeno.gifshow.recycler.widget.CustomRecyclerView;
import com.velbeno.gifshow.widget.SwipeLayout;
import com.velbeno.utility.ViewUtils;

public class PlayPhotoLongAtlasRecyclerView extends CustomRecyclerView {
    /**
     * Point of the latest ACTION_DOWN, written by both touch methods; every diff in onTouchEvent
     * is measured from it.
     */
    private float downX;
    private float downY;
    /**
     * Read once in the constructor, so it does not follow later changes in screen width.
     */
    private float screenWidth;
    private SwipeLayout.OnSwipedListener swipedListener;
    private boolean needRequestDisallowIntercept;

    public PlayPhotoLongAtlasRecyclerView(Context context) {
        this(context, null);
    }

    public PlayPhotoLongAtlasRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setItemAnimator(null);
        screenWidth = ViewUtils.getScreenWidth(getContext());
    }

    public void setOnSwipedListener(SwipeLayout.OnSwipedListener swipedListener) {
        this.swipedListener = swipedListener;
    }

    public void setNeedRequestDisallowIntercept(boolean needRequestDisallowIntercept) {
        this.needRequestDisallowIntercept = needRequestDisallowIntercept;
    }

    // Always claims the gesture so that onTouchEvent receives the whole sequence.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }

        final int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
            default:
                break;
        }
        // Called only to keep RecyclerView's internal drag state current; its answer is ignored,
        // and returning true from ACTION_DOWN on keeps child views from receiving the gesture.
        super.onInterceptTouchEvent(ev);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        final int action = MotionEventCompat.getActionMasked(event);
        final float x = event.getX();
        final float y = event.getY();
        // Both diffs are taken before the switch, so on ACTION_DOWN they still hold the previous
        // gesture's offsets, which that case never reads.
        final float diffX = x - downX;
        final float diffY = y - downY;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            // Example: with a paging touch slop of 50, a release at diffX 120 and diffY 30 passes
            // (120 > 50 and 120 > 60) and consumes the event, while diffY 70 fails the
            // two-to-one check.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A mostly horizontal swipe to the right beyond the threshold notifies the listener.
                if (diffX > ViewConfiguration.get(getContext()).getScaledPagingTouchSlop()
                        && Math.abs(diffX) > Math.abs(diffY) * 2 && swipedListener != null) {
                    swipedListener.onSwiped();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Keep the parent from stealing a horizontal drag.
                if ((needRequestDisallowIntercept) && Math.abs(diffX) > (ViewConfiguration.get(getContext()).getScaledTouchSlop() / 2)
                        && Math.abs(diffX) > Math.abs(diffY) * 2) {
                    // Half the touch slop uses integer division, so with a slop of 15 px, a drag
                    // of diffX 8 with diffY under 4 locks out the parent.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    super.onTouchEvent(event);
                    return true;
                }
                break;
            default:
                break;
        }
        // Returning true for every enabled event keeps this view as the target for the rest of the
        // gesture.
        super.onTouchEvent(event);
        return true;
    }
}
