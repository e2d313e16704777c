/*
 * Logs episode-button use, either from a tap on the button or from a side-list swipe that finishes
 * at ratio 0. A tap that closes a fully open list clears shouldAutoPlay. The next onSwipeFinished
 * then skips its log and resets the flag to true, so the tap's own log is not joined by a second
 * one from that swipe.
 */
package com.velbeno.gifshow.tube2.slideplay.business.right;

import android.view.View;

import butterknife.OnClick;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.homepage.swipe.SwipeProgressListener;
import com.velbeno.gifshow.homepage.swipe.SwipeProgressListenerAdapter;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.slideplay.TubeDetailLogger;
import com.velbeno.gifshow.tube2.slideplay.global.HorizontalSwipeHandler;

import java.util.List;

public class TubeEpisodeButtonPresenter extends PresenterV2 {

  QPhoto photo;
  HorizontalSwipeHandler playState;
  List<SwipeProgressListener> listeners;
  private boolean shouldAutoPlay = true;
  private final SwipeProgressListenerAdapter slidePlayListener =
      new SwipeProgressListenerAdapter() {
        @Override
        public void onSwipeFinished(float playRatio) {
          if (playRatio == 0 && shouldAutoPlay) {
            TubeDetailLogger.INSTANCE.logEpisodeClick(photo);
          }
          shouldAutoPlay = true;
        }
      };

  @Override
  protected final void onBind() {
    super.onBind();
    listeners.add(slidePlayListener);
  }

  @Override
  protected final void onUnbind() {
    super.onUnbind();
    listeners.remove(slidePlayListener);
  }

  /**
   * Sets shouldAutoPlay to false only when this tap itself closes the list.
   */
  @OnClick(R.id.tube_episode_button)
  void onClick(View view) {
    if (!playState.isNotFullyOpen()) {
      playState.close();
      shouldAutoPlay = false;
    }
    TubeDetailLogger.INSTANCE.logEpisodeClick(photo);
  }
}
