/*
 * Pauses and resumes the marquee as player flag events arrive, using each event's type as the
 * stopFlags slot.
 */
package com.velbeno.gifshow.tube2.slideplay.business.comments;

import com.velbeno.gifshow.detail.event.PlayerFlagEvent;
import com.velbeno.utility.ThreadHelper;

import io.reactivex.functions.Consumer;

final class MarqueeCommentEventConsumer implements Consumer {
    private final TubeCommentBigMarqueePresenter presenter;

    @Override
    public final void accept(Object obj) {
        TubeCommentBigMarqueePresenter tubeCommentBigMarqueePresenter = this.presenter;
        PlayerFlagEvent playerFlagEvent = (PlayerFlagEvent) obj;
        // Each flag type has its own slot, so one type clearing does not clear another. An enabled
        // event clears its slot and reschedules with 2000; a disabled one sets its slot and
        // removes the pending marqueeRunnable.
        if (tubeCommentBigMarqueePresenter.canRunMarquee()) {
            if (playerFlagEvent.enabled) {
                tubeCommentBigMarqueePresenter.stopFlags.clear(playerFlagEvent.type);
                tubeCommentBigMarqueePresenter.scheduleMarquee(2000);
                return;
            }
            tubeCommentBigMarqueePresenter.stopFlags.set(playerFlagEvent.type);
            ThreadHelper.removeCallbacks(tubeCommentBigMarqueePresenter.marqueeRunnable);
        }
    }

    MarqueeCommentEventConsumer(TubeCommentBigMarqueePresenter presenter) {
        this.presenter = presenter;
    }
}
