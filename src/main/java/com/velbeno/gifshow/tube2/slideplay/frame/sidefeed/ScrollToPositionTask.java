/*
 * Runnable posted by onAttached to the side-list recycler, so the smooth scroll to the selected
 * photo's row runs after pending row updates instead of inside the attach callback.
 */
package com.velbeno.gifshow.tube2.slideplay.frame.sidefeed;

import androidx.recyclerview.widget.LinearLayoutManager;

final class ScrollToPositionTask implements Runnable {
    private final int position;
    private final TubeSwipePresenter presenter;

    @Override
    public final void run() {
        TubeSwipePresenter tubeSwipePresenter = this.presenter;
        int i = this.position;
        tubeSwipePresenter.smoothScrollToPosition(tubeSwipePresenter.sideFeedRecycler, (LinearLayoutManager) tubeSwipePresenter.sideFeedRecycler.getLayoutManager(), i);
    }

    ScrollToPositionTask(TubeSwipePresenter tubeSwipePresenter, int i) {
        this.presenter = tubeSwipePresenter;
        this.position = i;
    }
}
