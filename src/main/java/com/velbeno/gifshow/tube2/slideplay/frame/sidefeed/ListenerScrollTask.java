/*
 * Runnable posted when the data source starts loading, so the smooth scroll to the current photo's
 * row runs later on the recycler's message queue.
 */
package com.velbeno.gifshow.tube2.slideplay.frame.sidefeed;

import androidx.recyclerview.widget.LinearLayoutManager;

final class ListenerScrollTask implements Runnable {
    private final TubeSwipePresenter presenter;
    private final int position;

    @Override
    public final void run() {
        TubeSwipePresenter tubeSwipePresenter = this.presenter;
        int i = this.position;
        tubeSwipePresenter.smoothScrollToPosition(tubeSwipePresenter.sideFeedRecycler, (LinearLayoutManager) tubeSwipePresenter.sideFeedRecycler.getLayoutManager(), i);
    }

    ListenerScrollTask(TubeSwipePresenter tubeSwipePresenter, int i) {
        this.presenter = tubeSwipePresenter;
        this.position = i;
    }
}
