/*
 * Asks for the next item in the slide feed to be preloaded once this item is ready. A video item
 * is ready when its cache reports progress at or above preloadThreshold, or completes, while the
 * slide is attached. A non-video item is ready as soon as it is attached. preloadNext then records
 * index + 1 in the shared pending list and emits it on the preload subject. The preloading flag
 * limits this to one request until onDetached or resetPreload clears it.
 */
package com.velbeno.gifshow.details.slideplay.item.tube.presenter;

import androidx.annotation.Nullable;

import com.kwai.video.ksvodplayerkit.CacheInfo;
import com.kwai.video.ksvodplayerkit.CacheListener;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.injector.Holder;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.detail.slideplay.PreloadInfo;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.util.FeedTypeUtils;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class TubePreloadPresenter extends PresenterV2 {

  @Override
  protected final void onCreate() {
    super.onCreate();
  }

  @Override
  protected final void onUnbind() {
    super.onUnbind();
    // Video items are reset at the start of the next onBind instead, and that reset removes the
    // cache listener before it is added again.
    if (photo != null && !FeedTypeUtils.isVideo(photo)) {
      resetPreload();
    }
  }

  @Override
  protected final void onBind() {
    // Non-video items register no cache listener, so cache progress never drives preloading for
    // them; only the slide listener is added.
    if (!FeedTypeUtils.isVideo(photo)) {
      attachListeners.add(slideListener);
      return;
    }
    resetPreload();

    attachListeners.add(slideListener);
    playModule.getPlayer().addCacheListener(playerListener);
  }

  // Requests preloading of the following item, at most once until reset.
  private synchronized void preloadNext() {
    if (preloading || photoIndex == null) {
      return;
    }

    // Example: index 3 gives position 4, which is added to the pending list and emitted as
    // PreloadInfo(4, false). The check below rejects a result under zero, including the overflow
    // from Integer.MAX_VALUE + 1.
    int position = photoIndex.get() + 1;
    if (position < 0) {
      return;
    }

    // Requires pendingPreloadList and preloadEvent to be injected whenever photoIndex is.
    pendingPreloadList.add(position);
    preloadEvent.onNext(new PreloadInfo(position, false));

    preloading = true;
  }

  List<SlidePlayListener> attachListeners;
  List<Integer> pendingPreloadList;
  QPhoto photo;
  Holder<Integer> photoIndex;
  DetailController playModule;
  PublishSubject<PreloadInfo> preloadEvent;

  private boolean preloading;
  /**
   * With the threshold at 0, any progress report of 0 or more triggers preloadNext while the slide
   * is visible.
   */
  private long preloadThreshold = 0L;
  private boolean playCompleted;
  private boolean slideVisible;

  private void resetPreload() {
    preloading = false;
    playCompleted = false;

    if (playModule != null) {
      playModule.getPlayer().removeCacheListener(playerListener);
    }
  }

  private final CacheListener playerListener = new CacheListener() {
    @Override
    public final void onProgress(@Nullable CacheInfo info) {
      if (info == null) {
        return;
      }
      if (info.progress >= preloadThreshold && slideVisible) {
        preloadNext();
      }
    }

    @Override
    public final void onCancelled(@Nullable CacheInfo info) {
    }

    @Override
    public final void onFailed(@Nullable CacheInfo info) {
    }

    @Override
    public final void onComplete(@Nullable CacheInfo info) {
      playCompleted = true;
      if (slideVisible) {
        preloadNext();
      }
    }
  };

  private final SlidePlayListener slideListener = new SlidePlayListenerAdapter() {
    @Override
    public final void onAttached() {
      slideVisible = true;
      if (playCompleted || !FeedTypeUtils.isVideo(photo)) {
        preloadNext();
      }
    }

    @Override
    public final void onDetached() {
      slideVisible = false;
      // Clearing preloading lets the next attach request the preload again.
      preloading = false;
    }

  };

}
