/*
 * Reports a page-dependent color as a ViewPager scrolls, blending from the current page's entry in
 * colors toward a neighbour's entry as the offset grows. Each pager event is forwarded to an
 * internal SwipeDirectionDetector, whose direction picks the neighbour. When scrolling goes idle,
 * the current page is read again from the pager and its own color is reported.
 */
package com.velbeno.gifshow.tube2.rank.v2;

import android.animation.ArgbEvaluator;
import android.os.Handler;

import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerColorListener implements ViewPager.OnPageChangeListener {
    private final ArgbEvaluator argbEvaluator;
    private int currentPosition;
    private final SwipeDirectionDetector directionDetector;
    private float scrollOffset;
    /**
     * Holds one color per page, indexed by page position.
     */
    private final int[] colors;
    private ViewPager viewPager;

    public abstract void onColorChanged(int color);

    public ViewPagerColorListener(ViewPager viewPager, int[] colors) {
        this.viewPager = viewPager;
        this.currentPosition = viewPager.getCurrentItem();
        this.argbEvaluator = new ArgbEvaluator();
        this.directionDetector = new SwipeDirectionDetector();
        this.colors = colors;
        // new Handler() uses the constructing thread's Looper, so the first color is delivered
        // after the constructor returns rather than inside it.
        scheduleColorUpdate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int targetPosition;
        // The detector is fed first so that its direction already reflects this offset.
        this.directionDetector.onPageScrolled(position, positionOffset, positionOffsetPixels);
        this.scrollOffset = positionOffset;
        if (positionOffset > 0.0f) {
            // Blend the current page's color toward the neighbouring page in the swipe direction
            int currentColor = this.colors[this.currentPosition];
            if (this.directionDetector.getDirection() == SwipeDirectionDetector.Direction.RIGHT) {
                targetPosition = this.currentPosition + 1;
            } else if (this.directionDetector.getDirection() == SwipeDirectionDetector.Direction.LEFT) {
                // For LEFT the blend fraction is flipped: at currentPosition 2 and offset 0.8, the
                // color lies 20% of the way from colors[2] to colors[1].
                float invertedOffset = 1.0f - positionOffset;
                targetPosition = this.currentPosition - 1;
                positionOffset = invertedOffset;
            } else {
                targetPosition = this.currentPosition;
            }
            // The target is clamped to 0 here and to the last index of colors below.
            targetPosition = Math.max(0, targetPosition);
            onColorChanged(((Integer) this.argbEvaluator.evaluate(positionOffset, Integer.valueOf(currentColor), Integer.valueOf(this.colors[Math.min(this.colors.length - 1, targetPosition)]))).intValue());
        }
    }

    @Override
    public void onPageSelected(int position) {
        this.directionDetector.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        this.directionDetector.onPageScrollStateChanged(state);
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            this.currentPosition = this.viewPager.getCurrentItem();
            scheduleColorUpdate();
        }
    }

    private void scheduleColorUpdate() {
        new Handler().post(() -> applyCurrentColor());
    }

    private void applyCurrentColor() {
        onColorChanged(this.colors[this.currentPosition]);
    }
}
