/*
 * Logs taps on the episode button of a tube detail page, and opens the side feed from the button
 * when the feed is closed. A click opens the feed and logs at once. A listener placed in the
 * shared interceptor list also logs whenever the swipe movement settles at zero.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.episode;

import android.view.View;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.homepage.scroll.PageScrollAdapter;
import com.velbeno.gifshow.homepage.scroll.PageScrollListener;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.slideplay.TubeDetailLogger;
import com.velbeno.gifshow.tube2.slideplay.common.PlayStateChecker;

import java.util.List;

public class EpisodeButtonPresenter extends PresenterV2 {
    QPhoto photo;

    PlayStateChecker swipeMovement;

    List<PageScrollListener> interceptors;

    // Cleared when a click opens the side feed, so the next settle at zero is not logged again
    private boolean swipeEnabled = true;
    /**
     * Every call sets the flag back to true, so only the first zero after a click-opened feed is
     * skipped.
     */
    private final PageScrollAdapter swipeListener = new PageScrollAdapter() {
        @Override
        public final void onSlideFinished(float movement) {
            if (movement == 0f && swipeEnabled) {
                TubeDetailLogger.logClickEpisode(photo);
            }
            swipeEnabled = true;
        }
    };

    @Override
    protected final void onCreate() {
        super.onCreate();
        getRootView().findViewById(R.id.tube_episode_button).setOnClickListener(this::onEpisodeClick);
    }

    @Override
    protected final void onBind() {
        super.onBind();
        // Requires interceptors to be injected before bind; unbind removes this same listener
        // instance.
        interceptors.add(swipeListener);
    }

    @Override
    protected final void onUnbind() {
        super.onUnbind();
        interceptors.remove(swipeListener);
    }

    /**
     * If the feed is already open, only the log happens and the flag stays set.
     */
    private void onEpisodeClick(View view) {
        if (!swipeMovement.isSideFeedOpened()) {
            swipeMovement.openSideFeed();
            swipeEnabled = false;
        }
        TubeDetailLogger.logClickEpisode(photo);
    }
}
