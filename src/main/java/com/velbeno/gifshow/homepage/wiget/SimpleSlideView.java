/*
 * A swipe-to-reveal layout: the content child is dragged left by up to slideWidth pixels,
 * uncovering the other children behind it. When sliding is enabled, onInterceptTouchEvent takes
 * over a horizontal gesture. onTouchEvent then moves the content with offsetLeftAndRight, keeping
 * its left edge between -slideWidth and 0, and on release snaps it fully open or closed. progress,
 * the open fraction, changes during drags and can also be set directly through setProgress.
 */
package com.velbeno.gifshow.homepage.wiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbeno.gifshow.R;

public class SimpleSlideView extends FrameLayout {

    /**
     * True after snapping open, false after snapping closed.
     */
    private boolean opened;
    /**
     * Fraction of slideWidth that the content is shifted left: 0 when closed, 1 when fully open.
     */
    private float progress;
    /**
     * False by default, and then both touch handlers defer to FrameLayout.
     */
    private boolean slideEnabled;

    /**
     * Largest leftward shift in pixels, read from the slide_width attribute, and 0 if the
     * attribute is absent.
     */
    private int slideWidth;
    private int touchSlop;//判定开始滑动的最小距离
    /**
     * Raw screen X of the last ACTION_DOWN.
     */
    private int downX;

    private int lastX;//上一次触摸的横坐标
    private SlideListener slideListener;
    /**
     * Filled on the first lookup and reused after that.
     */
    private View contentView;

    public SimpleSlideView(@NonNull Context context) {
        this(context, null);
    }

    public SimpleSlideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleSlideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        touchSlop = viewConfiguration.getScaledTouchSlop();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleSlideView);
        slideWidth = (int) typedArray.getDimension(R.styleable.SimpleSlideView_slide_width, 0);
        typedArray.recycle();
    }

    /**
     * Finds the content child once and caches it, so children added or reordered later are not
     * scanned again; throws if no child qualifies.
     */
    private View getContentView() {
        if (contentView == null) {
            // gravity 未指定或者为 NO_GRAVITY 的子 View 才是内容部分
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = getChildAt(i);
                LayoutParams layoutParams = (LayoutParams) childAt.getLayoutParams();
                if (layoutParams.gravity == -1 || layoutParams.gravity == Gravity.NO_GRAVITY) {
                    contentView = childAt;
                    break;
                }
            }

            if (contentView == null) {
                throw new IllegalArgumentException("plz set contentView");
            }
        }

        return contentView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!slideEnabled) {
            return super.onInterceptTouchEvent(ev);
        }

        final int action = ev.getActionMasked();
        // Raw screen coordinates do not change when the content child moves, so deltas stay steady
        // during the drag.
        final int eventX = (int) ev.getRawX();
        boolean isIntercept = false;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = eventX;
                lastX = eventX;
                // Stops ancestors from taking over the gesture once it starts here.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                //移动距离超过阈值时拦截事件
                int deltaX = Math.abs(lastX - downX);
                if (deltaX > touchSlop) {
                    isIntercept = true;
                }
                lastX = eventX;
                break;
        }

        // Down and all other actions return false, so children still receive taps.
        return isIntercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!slideEnabled) {
            return super.onTouchEvent(ev);
        }

        final int action = ev.getActionMasked();
        final int eventX = (int) ev.getRawX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = eventX;
                lastX = eventX;
                break;
            case MotionEvent.ACTION_MOVE:

                View v = getContentView();
                // The change since the last event, negative when moving left.
                int translate = eventX - lastX;
                //限制在可滑动的范围内
                int left = v.getLeft();
                int right = left + translate;
                // Example with slideWidth 200: left -150 and translate -80 give a new left of
                // -230, so translate becomes -50 and left ends at -200; a move right past 0 is cut
                // off the same way.
                if (right < -slideWidth) {
                    translate = -slideWidth - left;
                } else if (right > 0) {
                    translate = -left;
                }

                // Progress is the new open distance divided by slideWidth.
                progress = Math.abs(1.0f * (left + translate) / slideWidth);
                // Shifts the child without a layout pass, so a later layout of this FrameLayout
                // places the child back at its laid-out position.
                v.offsetLeftAndRight(translate);
                lastX = eventX;

                break;
            // A cancel snaps the same way as a release, so the content is not left half open after
            // the gesture ends.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                v = getContentView();
                left = v.getLeft();
                // Here right is the distance still left to fully open; with slideWidth 200, left
                // -120 gives 80 and opens, left -60 gives 140 and closes, and a tie closes.
                right = left + slideWidth;
                if (Math.abs(left) > Math.abs(right)) {
                    openSlide(true);
                } else {
                    closeSlide(true);
                }
                break;
        }

        // Consumes every action so the move and up events keep coming here.
        return true;
    }


    public void setSlideEnabled(boolean slideEnabled) {
        this.slideEnabled = slideEnabled;
    }


    public void setSlideListener(SlideListener slideListener) {
        this.slideListener = slideListener;
    }

    /**
     * Moves the content so its left edge ends at -slideWidth from any current position.
     */
    private void openSlide(boolean notify) {
        View v = getContentView();
        int left = v.getLeft();
        this.opened = true;
        v.offsetLeftAndRight(-left - slideWidth);
    }

    /**
     * Brings the content's left edge back to 0.
     */
    private void closeSlide(boolean notify) {
        View v = getContentView();
        int left = v.getLeft();
        this.opened = false;
        v.offsetLeftAndRight(-left);
    }

    /**
     * Exactly 0 or 1 takes the snap paths, which also set opened; other values put the left edge
     * at -(int)(progress * slideWidth), so 0.3 with width 200 gives -60. Values outside the range
     * are not clamped.
     */
    public void setProgress(@FloatRange(from = 0.0f, to = 1.0f) float progress) {
        this.progress = progress;
        if (Float.compare(progress, 0.0f) == 0) {
            closeSlide(false);
        } else if (Float.compare(progress, 1.0f) == 0) {
            openSlide(false);
        } else {
            View v = getContentView();
            int left = v.getLeft();
            int translate = (int) (progress * slideWidth);
            v.offsetLeftAndRight(-translate - left);
        }
    }

    /**
     * The last value set by a drag move or by setProgress.
     */
    public float getProgress() {
        return progress;
    }

    /**
     * An empty interface; instances are only stored by setSlideListener.
     */
    public interface SlideListener {

    }
}
