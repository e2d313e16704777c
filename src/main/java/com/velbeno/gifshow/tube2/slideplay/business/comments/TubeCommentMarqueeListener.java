/*
 * Pauses and resumes the big comment marquee when its RecyclerView's visibility changes, using
 * slot 2 of the presenter's stopFlags.
 */
package com.velbeno.gifshow.tube2.slideplay.business.comments;

import android.view.View;

import com.velbeno.gifshow.detail.presenter.BigMarqueeRecyclerView;
import com.velbeno.utility.ThreadHelper;

final class TubeCommentMarqueeListener implements BigMarqueeRecyclerView.VisibilityChangedListener {
    private final TubeCommentBigMarqueePresenter presenter;

    @Override
    public final void onVisibilityChanged() {
        TubeCommentBigMarqueePresenter tubeCommentBigMarqueePresenter = this.presenter;
        // Nothing changes while canRunMarquee is false. When visible, slot 2 is cleared and the
        // marquee is rescheduled with 2000; otherwise slot 2 is set and any pending
        // marqueeRunnable is removed, so no tick fires while it is hidden.
        if (tubeCommentBigMarqueePresenter.canRunMarquee()) {
            if (tubeCommentBigMarqueePresenter.mRecyclerView.getVisibility() == View.VISIBLE) {
                tubeCommentBigMarqueePresenter.stopFlags.clear(2);
                tubeCommentBigMarqueePresenter.scheduleMarquee(2000);
            } else {
                tubeCommentBigMarqueePresenter.stopFlags.set(2);
                ThreadHelper.removeCallbacks(tubeCommentBigMarqueePresenter.marqueeRunnable);
            }
        }
    }

    TubeCommentMarqueeListener(TubeCommentBigMarqueePresenter presenter) {
        this.presenter = presenter;
    }
}
