/*
 * Advances the tube pager to the next page when playback completes. onBind registers a completion
 * listener on the player owned by the injected controller. On completion, if paging is enabled on
 * the pager, playNextPage is posted to run later and smoothly scrolls one real position forward
 * unless the pager is already on the last one. onDestroy removes the listener, and onBind removes
 * any earlier one first, so this presenter keeps at most one registration on the player.
 */
package com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager;
import com.velbeno.utility.Log;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.ThreadHelper;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class AutoNextPresenter extends PresenterV2 {
    DetailController playModule;
    TubePlayViewPager viewPager;

    /**
     * Holds the exact registered instance so it can be removed later; a newly evaluated method
     * reference need not equal an earlier one.
     */
    private IMediaPlayer.OnCompletionListener completionListener;

    @Override
    protected final void onBind() {
        // Without this removal, binding again would stack a second listener, and each completion
        // would then post the advance twice.
        if (completionListener != null) {
            playModule.getPlayer().removeCompletionListener(completionListener);
        }
        playModule.getPlayer().addCompletionListener(completionListener = this::onCompletion);
    }

    private void onCompletion(IMediaPlayer mp) {
        boolean enabled = viewPager.pagingEnabled;
        if (!enabled) {
            return;
        }
        // The page change is handed to ThreadHelper rather than run inside the player's completion
        // callback.
        ThreadHelper.postDelayed(this::playNextPage, 0L);
    }

    private void playNextPage() {
        TubePlayViewPager viewPager = this.viewPager;
        // Adapter positions are mapped to real positions before comparing; e.g. with a real count
        // of 5, real position 3 advances to 4, while position 4 is the last and nothing happens.
        int current = viewPager.adapter.toRealPosition(viewPager.getCurrentItem());
        int maxBound = viewPager.adapter.getRealCount() - 1;
        if (current < maxBound) {
            int next = current + 1;
            Log.error("SlidePlayViewPager", "setCurrentItem:" + next);
            viewPager.setCurrentItemSmooth(next, true);
            if (!NumberFormatter.isEmpty((CharSequence) null)) {
                viewPager.pendingToasts.append(next, null);
            }
        }
    }

    @Override
    protected final void onDestroy() {
        if (playModule != null && completionListener != null) {
            playModule.getPlayer().removeCompletionListener(completionListener);
            completionListener = null;
        }
        super.onDestroy();
    }
}
