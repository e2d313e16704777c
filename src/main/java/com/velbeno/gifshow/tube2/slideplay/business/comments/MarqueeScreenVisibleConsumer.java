/*
 * Pauses the marquee while SHOW_COMMENT screen-visibility events report hidden, and resumes it
 * when they report visible, using slot 6 of stopFlags.
 */
package com.velbeno.gifshow.tube2.slideplay.business.comments;

import com.velbeno.gifshow.detail.event.ChangeScreenVisibleEvent;
import com.velbeno.gifshow.detail.event.ScreenVisibilityEvent;
import com.velbeno.utility.ThreadHelper;

import io.reactivex.functions.Consumer;

final class MarqueeScreenVisibleConsumer implements Consumer {
    private final TubeCommentBigMarqueePresenter presenter;

    @Override
    public final void accept(Object obj) {
        TubeCommentBigMarqueePresenter tubeCommentBigMarqueePresenter = this.presenter;
        ScreenVisibilityEvent screenVisibilityEvent = (ScreenVisibilityEvent) obj;
        // Events of other types are ignored. A visible event clears slot 6 and reschedules with
        // 2000; a hidden one sets slot 6 and removes the pending marqueeRunnable.
        if (tubeCommentBigMarqueePresenter.canRunMarquee() && screenVisibilityEvent.type == ChangeScreenVisibleEvent.Type.SHOW_COMMENT) {
            if (screenVisibilityEvent.visible) {
                tubeCommentBigMarqueePresenter.stopFlags.clear(6);
                tubeCommentBigMarqueePresenter.scheduleMarquee(2000);
                return;
            }
            tubeCommentBigMarqueePresenter.stopFlags.set(6);
            ThreadHelper.removeCallbacks(tubeCommentBigMarqueePresenter.marqueeRunnable);
        }
    }

    MarqueeScreenVisibleConsumer(TubeCommentBigMarqueePresenter presenter) {
        this.presenter = presenter;
    }
}
