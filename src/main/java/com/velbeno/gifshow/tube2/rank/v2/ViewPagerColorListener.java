package com.velbeno.gifshow.tube2.rank.v2;

import android.animation.ArgbEvaluator;
import android.os.Handler;

import androidx.viewpager.widget.ViewPager;

/**
 * Reports a color blended between adjacent pages while swiping; colors needs one entry per page.
 */
public abstract class ViewPagerColorListener implements ViewPager.OnPageChangeListener {
    private final ArgbEvaluator argbEvaluator;
    private int currentPosition;
    private final SwipeDirectionDetector directionDetector;
    private float scrollOffset;
    private final int[] colors;
    private ViewPager viewPager;

    public abstract void onColorChanged(int i);

    public ViewPagerColorListener(ViewPager viewPager, int[] iArr) {
        this.viewPager = viewPager;
        this.currentPosition = viewPager.getCurrentItem();
        this.argbEvaluator = new ArgbEvaluator();
        this.directionDetector = new SwipeDirectionDetector();
        this.colors = iArr;
        // Posted rather than called directly so that the subclass can finish constructing before
        // onColorChanged runs.
        scheduleColorUpdate();
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        int i3;
        this.directionDetector.onPageScrolled(i, f, i2);
        this.scrollOffset = f;
        if (f > 0.0f) {
            // Blend the current page's color toward the neighbouring page in the swipe direction
            int i4 = this.colors[this.currentPosition];
            if (this.directionDetector.getDirection() == SwipeDirectionDetector.Direction.RIGHT) {
                i3 = this.currentPosition + 1;
            } else if (this.directionDetector.getDirection() == SwipeDirectionDetector.Direction.LEFT) {
                // Moving left blends toward the previous page, so the fraction is inverted: an
                // offset of 0.8 becomes 0.2.
                float f2 = 1.0f - f;
                i3 = this.currentPosition - 1;
                f = f2;
            } else {
                i3 = this.currentPosition;
            }
            // Clamping at both ends keeps the index inside colors at the first and last page.
            i3 = Math.max(0, i3);
            onColorChanged(((Integer) this.argbEvaluator.evaluate(f, Integer.valueOf(i4), Integer.valueOf(this.colors[Math.min(this.colors.length - 1, i3)]))).intValue());
        }
    }

    @Override
    public void onPageSelected(int i) {
        this.directionDetector.onPageSelected(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        this.directionDetector.onPageScrollStateChanged(i);
        // Once idle, the new page is captured and its exact color is applied, removing any
        // leftover blend.
        if (i == 0) {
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
