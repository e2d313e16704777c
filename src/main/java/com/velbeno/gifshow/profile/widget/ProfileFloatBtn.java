/*
 * Animates a text button's layout width between a collapsed width and its natural text width. The
 * constructor reads collapseWidth from XML (0 if absent) and measures the wrap-content width as
 * expandWidth. It then builds two 300 ms animators that drive ViewSizeHelper.WIDTH in opposite
 * directions. Each animator's end listener records the new state, and detaching from the window
 * cancels both.
 */
package com.velbeno.gifshow.profile.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.velbeno.utility.AnimatorUtils;
import com.velbeno.widget.resource.R;

/**
 * 收缩悬浮按钮
 * XML属性:
 * collapseWidth 收缩宽度
 */
public class ProfileFloatBtn extends AppCompatTextView {

    private static final Interpolator INTERPOLATOR = new AccelerateDecelerateInterpolator();
    /**
     * Bridges the animators to this view's layout params; its WIDTH property writes the width and
     * requests layout on every frame.
     */
    private ViewSizeHelper layoutHelper;
    private ValueAnimator expandAnimator;
    private ValueAnimator collapseAnimator;
    private VisibleListener visibleListener;
    private int collapseWidth;
    /**
     * Natural width of the text as set at construction; later text changes update neither this
     * value nor the animators' end values.
     */
    private int expandWidth;

    // 1: expanded, 2: collapsed
    private int state = 1;

    public ProfileFloatBtn(Context context) {
        this(context, null);
    }

    public ProfileFloatBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileFloatBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.layoutHelper = new ViewSizeHelper(this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProfileFloatBtn);

        collapseWidth = a.getDimensionPixelSize(R.styleable.ProfileFloatBtn_collapseWidth, 0);

        a.recycle();

        if (expandAnimator != null) {
            expandAnimator.cancel();
            expandAnimator.removeAllListeners();
        }
        if (collapseAnimator != null) {
            collapseAnimator.cancel();
            collapseAnimator.removeAllListeners();
        }
        // AT_MOST with 1 << 29 (536870912 px) is a bound no text reaches, so getMeasuredWidth
        // returns the unconstrained wrap-content width. This must run before the animators are
        // built, because both take expandWidth as a fixed end value.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(1 << 29,
                View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(1 << 29,
                View.MeasureSpec.AT_MOST);
        measure(widthMeasureSpec, heightMeasureSpec);
        expandWidth = getMeasuredWidth();

        // Start and end values are given explicitly, so the animators never read the current width
        // and need no layout params here; params must exist by the time an animator runs.
        expandAnimator = ObjectAnimator.ofInt(layoutHelper, ViewSizeHelper.WIDTH,
                collapseWidth, expandWidth);
        expandAnimator.setDuration(300);
        expandAnimator.setInterpolator(INTERPOLATOR);
        expandAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Android also calls onAnimationEnd after a cancel, so state ends as 1 even if the
                // expansion was cut short.
                state = 1;
            }
        });

        collapseAnimator = ObjectAnimator.ofInt(layoutHelper, ViewSizeHelper.WIDTH,
                expandWidth, collapseWidth);
        collapseAnimator.setDuration(300);
        collapseAnimator.setInterpolator(INTERPOLATOR);

        collapseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                state = 2;
            }
        });
        this.state = 1;
    }

    public void setOnVisibleListener(VisibleListener visibleListener) {
        this.visibleListener = visibleListener;
    }

    public interface VisibleListener {

    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibleListener != null) {
            getWindowVisibility();
            getVisibility();
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibleListener != null) {
            getWindowVisibility();
            getVisibility();
        }
    }

    /**
     * Cancelling both through AnimatorUtils keeps a running animator from writing layout params
     * and requesting layout on a view that is no longer attached.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        AnimatorUtils.cancel(collapseAnimator);
        AnimatorUtils.cancel(expandAnimator);
    }
}
