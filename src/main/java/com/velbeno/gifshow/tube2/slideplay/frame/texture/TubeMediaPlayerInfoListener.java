/*
 * Handles player info events: for code 10101 it schedules a move to the next page when the
 * presenter's view pager allows swiping, and it never reports the event as handled.
 */
package com.velbeno.gifshow.tube2.slideplay.frame.texture;

import com.velbeno.utility.ThreadHelper;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class TubeMediaPlayerInfoListener implements IMediaPlayer.OnInfoListener {
    private final TubeMediaPlayerPresenter presenter;

    @Override
    public final boolean onInfo(IMediaPlayer player, int what, int extra) {
        switch (what) {
            case 10101:
                if (presenter.mViewPager.swipeEnabled) {
                    // Posted with zero delay rather than run inline, so the page change happens
                    // after this player callback returns.
                    ThreadHelper.postDelayed(new TubeNextPageRunnable(presenter), 0L);
                    break;
                }
                break;
        }
        return false;
    }

    TubeMediaPlayerInfoListener(TubeMediaPlayerPresenter tubeMediaPlayerPresenter) {
        this.presenter = tubeMediaPlayerPresenter;
    }
}
