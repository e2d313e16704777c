/*
 * Drives playback of one photo on a detail page. The constructor takes the photo, watches the
 * fragment lifecycle only to dispose that subscription on DESTROY, and builds a looping player
 * plus a PlayEventHandler. The handler receives pause and resume events. becomesAttached() gives
 * the handler the logger and photo, registers it on EventBus and prepares the player. Playback
 * begins in the prepared callback only while started and with no pause reasons. becomesDetached()
 * undoes the registration. attachedOnScrollEnd() shows a toast when there is no network.
 * reportPlayDuration logs leave time and tube data, remembers the position reached, then releases
 * the player; the next prepare of the photo starts from that position.
 */
package com.velbeno.gifshow.detail.controller;

import com.kuaishou.android.model.feed.BaseFeed;
import com.kuaishou.android.model.feed.PictureFeed;
import com.kuaishou.android.model.feed.VideoFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.TubeMeta;
import com.kuaishou.android.toast.ToastUtil;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.R;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.PlayProgressPositionManager;
import com.velbeno.gifshow.detail.controller.impl.DetailPlayerImpl;
import com.velbeno.gifshow.detail.controller.impl.PlayEventHandler;
import com.velbeno.gifshow.detail.controller.impl.PlayPositionHelper;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.log.PhotoDetailLogger;
import com.velbeno.gifshow.recycler.FragmentHost;
import com.velbeno.gifshow.tube.TubeEpisodeInfo;
import com.velbeno.gifshow.tube.TubeInfo;
import com.velbeno.plugin.media.player.PlayerEvents.PlayerPreparedEvent;
import com.velbeno.plugin.player.PlayerListeners.PlayerStateListener;
import com.velbeno.utility.NetworkUtils;
import com.velbeno.utility.singleton.SingletonManager;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.Disposable;
import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class DetailControllerImpl implements DetailController, SlidePlayListener {
  private boolean started;
  private PhotoDetailLogger logger;
  private DetailPlayerImpl player;
  private PlayEventHandler playEventHandler;
  /**
   * Kept in a field so each becomesAttached() adds the same object, which the player's ArraySet then holds
   * only once.
   */
  private final PlayerStateListener stateListener = this::onPlayerStateChanged;
  private final IMediaPlayer.OnPreparedListener preparedListener = this::onPlayerPrepared;

  private Disposable eventSubscription;
  private QPhoto photo;
  private final PhotoDetailActivity.PhotoDetailParam param;

  public DetailControllerImpl(
      FragmentHost<?> fragment,
      PhotoDetailActivity.PhotoDetailParam photoDetailParam) {
    this.photo = photoDetailParam.mPhoto;
    this.param = photoDetailParam;

    // Lifecycle errors go to onError, which ignores them.
    eventSubscription =
        fragment
            .lifecycle()
            .subscribe(this::onFragmentEvent, DetailControllerImpl::onError);

    player = new DetailPlayerImpl();
    // With looping on, AbstractPlayer restarts playback after its completion code.
    player.looping = true;

    playEventHandler = new PlayEventHandler(this, player);
    // Added before any logger is set, so updatePlaybackLogging does nothing until setLogger has
    // been called.
    player.addStateListener(this::updatePlaybackLogging);
  }

  /**
   * Ignores the state value. It asks the player whether it is playing and enters or exits the
   * logger's actual-playing mark.
   */
  private void updatePlaybackLogging(int state) {
    if (logger == null) {
      return;
    }

    if (player != null && player.isPlaying()) {
      logger.enterPlayerActualPlaying();
    } else {
      logger.exitPlayerActualPlaying();
    }
  }

  @Override
  public final void setLogger(PhotoDetailLogger logger) {
    this.logger = logger;
  }

  private void onFragmentEvent(FragmentEvent event) {
    if (event != FragmentEvent.DESTROY) {
      return;
    }

    eventSubscription.dispose();
  }

  @Override
  public final DetailPlayer getPlayer() {
    return player;
  }

  @Override
  public final void becomesAttached() {
    started = true;

    // The handler reads the logger and photo only from these copies, so setLogger must be called
    // before becomesAttached for the handler to log.
    playEventHandler.logger = logger;
    EventBus.getDefault().register(playEventHandler);
    playEventHandler.photo = photo;

    player.addOnPreparedListener(preparedListener);
    player.addStateListener(stateListener);

    // When prepare reports success and a native player exists, the controller calls its
    // prepareAsync() and sets state 1, which notifies the state listeners. Playback itself waits
    // for the prepared callback.
    boolean prepared = player.prepare(photo);
    if (prepared) {
      if (player.player != null) {
        player.player.prepareAsync();
        player.setState(1);
      }
    }
  }

  @Override
  public final void detachedOnScrollEnd() {}

  @Override
  public final void becomesDetached() {
    started = false;
    // Clearing the bits keeps reasons from an earlier session from blocking the next start.
    playEventHandler.pauseReasons.clear();
    EventBus.getDefault().unregister(playEventHandler);
  }

  @Override
  public final void attachedOnScrollEnd() {
    if (NetworkUtils.isNetworkConnected(GifshowApp.getCurrentContext())) {
      return;
    }

    ToastUtil.show(R.string.network_failed_tip);
  }

  /**
   * The prepared event is posted even after becomesDetached. Playback starts only if
   * becomesAttached has run since and no pause reason is set.
   */
  private void onPlayerPrepared(IMediaPlayer player) {
    EventBus.getDefault().post(new PlayerPreparedEvent());

    if (!started) {
      return;
    }

    if (playEventHandler.isPaused()) {
      return;
    }

    // A fresh player resumes where this photo was left last time.
    long startPosition = PlayPositionHelper.getStartPosition(param);
    if (startPosition > 0 && this.player.getCurrentPosition() == 0) {
      this.player.seekTo(startPosition);
    }
    this.player.asPlayerControl().start();
  }

  private void onPlayerStateChanged(int state) {}

  private static void onError(Throwable err) {}

  @Override
  public final void reportPlayDuration() {
    // State 8 is set by releasePlayer, so a second call neither logs nor releases again.
    if (8 == player.getState()) {
      // already released
      return;
    }

    if (logger != null && photo != null) {
      logger.logLeaveTime();
      BaseFeed baseFeed = photo.getEntity();
      TubeMeta mTubeMeta = null;
      String str = "";
      // The label depends on the feed type. A PictureFeed with atlasType 2, for example, gets the
      // second case's label, and unknown types get the default one. Other feed types keep the
      // empty label and no tube meta.
      if (baseFeed instanceof VideoFeed) {
        mTubeMeta = ((VideoFeed) baseFeed).mTubeModel;
        str = "视频";
      } else if (baseFeed instanceof PictureFeed) {
        mTubeMeta = ((PictureFeed) baseFeed).mTubeModel;
        CommonMeta commonMeta = ((PictureFeed) baseFeed).commonMeta;
        if (commonMeta != null) {
          switch (commonMeta.atlasType) {
            case 1:
              str = "单图";
              break;
            case 2:
              str = "长图";
              break;
            case 3:
              str = "图集电影";
              break;
            default:
              str = "未知图片类型";
              break;
          }
        }
      }

      // Duration is logged only when the tube meta has both series info and episode info.
      // Otherwise only the leave time is logged.
      if (mTubeMeta != null) {
        TubeInfo mTubeInfo = mTubeMeta.mTubeInfo;
        TubeEpisodeInfo mTubeEpisodeInfo = mTubeMeta.mTubeEpisodeInfo;
        if (mTubeInfo != null && mTubeEpisodeInfo != null) {
          logger.logPlayDuration(
              player.getDuration(),
              mTubeInfo.mTubeId,
              mTubeInfo.mName,
              mTubeEpisodeInfo.mPhotoId,
              mTubeEpisodeInfo.mEpisodeName,
              str);
        }
      }
    }
    // Runs whenever the state is not 8, even when no logger or photo is set.
    if (photo != null && player.getCurrentPosition() > 0) {
      SingletonManager.get(PlayProgressPositionManager.class)
          .savePosition(photo, player.getCurrentPosition());
    }
    player.release();
  }
}
