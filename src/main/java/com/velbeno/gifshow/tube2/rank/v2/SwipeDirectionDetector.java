/*
 * Infers the direction of a ViewPager swipe from the page offsets it receives. While the stored
 * scroll state is dragging, passing the middle of the page clears the direction so that it can be
 * chosen again.
 */
package com.velbeno.gifshow.tube2.rank.v2;

import androidx.viewpager.widget.ViewPager;

public final class SwipeDirectionDetector implements ViewPager.OnPageChangeListener {
    /**
     * Starts as null. It becomes NO_DIRECTION only when an offset of exactly 0 arrives, and LEFT
     * or RIGHT is chosen only from NO_DIRECTION.
     */
    private Direction direction;
    private int scrollState;

    public enum Direction {
        LEFT,
        RIGHT,
        NO_DIRECTION
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Object pastMiddleLeft = this.direction == Direction.LEFT && positionOffset > 0.5f ? 1 : null;
        Object pastMiddleRight = this.direction == Direction.RIGHT && positionOffset < 0.5f ? 1 : null;
        // While dragging, crossing the middle of the page clears the detected direction
        if (this.scrollState == ViewPager.SCROLL_STATE_DRAGGING && (pastMiddleLeft != null || pastMiddleRight != null)) {
            this.direction = Direction.NO_DIRECTION;
        }
        if (this.direction == Direction.NO_DIRECTION && positionOffset > 0.0f) {
            // The first nonzero offset decides the direction: 0.7 gives LEFT and 0.3 gives RIGHT.
            if (positionOffset > 0.5f) {
                this.direction = Direction.LEFT;
            } else {
                this.direction = Direction.RIGHT;
            }
        }
        // A zero offset restarts tracking, so the next nonzero offset chooses the direction
        // afresh.
        if (positionOffset == 0.0f) {
            this.direction = Direction.NO_DIRECTION;
        }
    }

    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        this.scrollState = state;
    }

    public final Direction getDirection() {
        return this.direction;
    }
}
