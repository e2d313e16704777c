/*
 * Hears the swipe that moves the detail page aside (the TUBE_SWIPE_INTERCEPTOR_LIST listeners).
 * Offsets run from 0 to 1; transformOffset lets a listener reshape the raw offset.
 */
package com.velbeno.gifshow.homepage.scroll;

public interface PageScrollListener {

    float transformOffset(float offset);

    void onScrollStart(float offset);

    void onScrolling(float offset);

    void onScrollReset(float offset);

    void onScrollFinish(float offset, boolean invalidateOneFactor);
}
