/*
 * Hears the horizontal drag that moves the side feed over the detail page; TubeSideFeedPresenter
 * fires it for every listener of the TUBE_SWIPE_INTERCEPTOR_LIST. calculateProgress turns the
 * finger's distance from where the drag started into a progress between 0 (panel open) and 1
 * (panel closed); the other calls report the drag's start, each progress step, the release and
 * the progress the panel settled on.
 */
package com.velbeno.gifshow.homepage.scroll;

public interface PageScrollListener {
    float calculateProgress(float distance);

    void onProgressChanged(float progress, boolean fromUser);

    void onDragStart(float distance);

    void onDragRelease(float velocity);

    void onSlideFinished(float finalProgress);
}
