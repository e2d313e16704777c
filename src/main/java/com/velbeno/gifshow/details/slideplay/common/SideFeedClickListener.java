/*
 * Callback that SideFeedAdapter calls, passing 1, when the already-selected side item is tapped.
 */
package com.velbeno.gifshow.details.slideplay.common;

public interface SideFeedClickListener {
    void onSideFeedClick(int viewType);
}
