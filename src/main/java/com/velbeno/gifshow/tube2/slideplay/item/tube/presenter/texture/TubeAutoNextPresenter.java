/*
 * Moves the pager to the next item when the current video finishes and autoplay is on. onBind
 * registers a completion listener on the player and stores it so onUnbind can remove that same
 * instance. The move itself is posted to the handler, not done inside the player callback.
 */
package com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;
import com.velbeno.utility.ThreadHelper;
import com.velbeno.utility.Log;
import com.velbeno.utility.NumberFormatter;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class TubeAutoNextPresenter extends PresenterV2 {

  DetailController playModule;
  TubePlayViewPager viewPager;

  private IMediaPlayer.OnCompletionListener completionListener;

  @Override
  protected final void onBind() {
    playModule.getPlayer().addOnCompletionListener(completionListener = TubeAutoNextPresenter.this::onVideoCompletion);
  }

  private void onVideoCompletion(IMediaPlayer player) {
    if (!viewPager.autoPlayNext) {
      return;
    }

    // Posted with zero delay, so playNextItem runs after the completion callback returns instead
    // of inside it.
    ThreadHelper.postDelayed(TubeAutoNextPresenter.this::playNextItem, 0L);
  }

  private void playNextItem() {
    TubePlayViewPager viewPager = this.viewPager;
    // Converts the pager index to an adapter position. On the last item nothing moves: with 5
    // items, position 4 fails the check 4 < 4.
    int currentPosition = viewPager.tubeAdapter.getCachedFragments(viewPager.getCurrentItem());
    if (currentPosition < viewPager.tubeAdapter.photoCount() - 1) {
      int nextPosition = currentPosition + 1;
      Log.e("SlidePlayViewPager", "setCurrentItem:"+nextPosition);
      viewPager.setCurrentItem(nextPosition, true);
      if (!NumberFormatter.isEmpty((CharSequence) null)) {
        viewPager.cachedPlayTags.append(nextPosition, null);
      }
    }
  }

  @Override
  protected final void onUnbind() {
    // The guards let onUnbind run without a prior bind, and clearing the field prevents a second
    // removal.
    if (playModule != null && completionListener != null) {
      playModule.getPlayer().removeOnCompletionListener(completionListener);
      completionListener = null;
    }
    super.onUnbind();
  }
}
