/*
 * Asks the pager to preload the next item once this video item is on screen and its cache has
 * progressed far enough or finished. Cache progress, cache completion and attachment all follow
 * the same flow: they append index + 1 to the shared pending list and emit a PreloadInfo for that
 * index. The isPreloading flag makes each visit emit at most once, and detaching clears it so the
 * next visit can emit again. onBind registers both listeners only for video items.
 */
package com.velbeno.gifshow.tube2.slideplay.item.tube.presenter;

import androidx.annotation.Nullable;

import com.kwai.video.ksvodplayerkit.CacheInfo;
import com.kwai.video.ksvodplayerkit.CacheListener;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.injector.ValueHolder;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.detail.slideplay.PreloadInfo;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.util.FeedTypeUtils;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class TubePreloadPresenter extends PresenterV2 {

  /**
   * Set by whichever trigger fires first while the item is current, and cleared on detach or
   * unregister.
   */
  private boolean isPreloading;
  // 当前 item 是否处于选中状态
  private boolean isCurrentPage;
  // 触发预加载的阈值
  private long preloadThreshold;
  /**
   * Becomes true when caching completes, so that attaching again to a fully cached video emits at
   * once.
   */
  private boolean hasPlayed;

  QPhoto photo;
  DetailController playModule;

  List<SlidePlayListener> attachListeners;

  /**
   * Shared list of indices waiting to be preloaded; this presenter only appends to it.
   */
  List<Integer> pendingPreloadList;

  PublishSubject<PreloadInfo> preloadEvent;

  ValueHolder<Integer> photoIndex;

  private final CacheListener playerListener = new CacheListener() {
    @Override
    public final void onProgress(@Nullable CacheInfo info) {
      if (info == null) {
        return;
      }
      // Progress on an item that is not selected must not request a preload, so both conditions
      // are required.
      if (info.progress >= preloadThreshold && isCurrentPage) {
        // 是否正在预加载中
        if (!isPreloading) {
          isPreloading = true;
          // Example: at index 4, the value 5 is appended and then emitted, naming the following
          // item.
          pendingPreloadList.add(photoIndex.get() + 1);
          // 这里需要通知外部
          preloadEvent.onNext(new PreloadInfo(photoIndex.get() + 1, false));
        }
      }
    }

    @Override
    public final void onCompleted(@Nullable CacheInfo info) {
      hasPlayed = true;
      if (isCurrentPage) {
        if (!isPreloading) {
          isPreloading = true;
          pendingPreloadList.add(photoIndex.get() + 1);
          // 这里需要通知外部
          preloadEvent.onNext(new PreloadInfo(photoIndex.get() + 1, false));
        }
      }
    }
    @Override
    public final void onCancelled(@Nullable CacheInfo info) {
    }

    @Override
    public final void onFailed(@Nullable CacheInfo info) {
    }
  };

  private final SlidePlayListener  slidePlayListener =
      new SlidePlayListenerAdapter() {
        @Override
        public final void onAttached() {
          isCurrentPage = true;
          // A video that has not finished caching waits for onProgress or onCompleted to trigger
          // instead.
          if (!hasPlayed && FeedTypeUtils.isVideo(photo)) {
            return;
          }
          if (!isPreloading) {
            isPreloading = true;
            pendingPreloadList.add(photoIndex.get() + 1);
            // 这里需要通知外部
            preloadEvent.onNext(new PreloadInfo(photoIndex.get() + 1, false));
          }
        }

        @Override
        public final void onDetached() {
          // 同时 false
          isCurrentPage = false;
          isPreloading = false;
        }
      };

  @Override
  protected final void onCreate() {
    super.onCreate();
  }


  @Override
  protected final void onDestroy() {
    super.onDestroy();
    if (photo != null && FeedTypeUtils.isVideo(photo)) {
      unregisterPlayer();
    }
  }

  @Override
  protected final void onBind() {
    // 视频item才预加载
    if (!FeedTypeUtils.isVideo(photo)) {
      return;
    }
    // Unregistering first keeps a rebound presenter from adding the same cache listener twice, and
    // it resets the flags for the new photo.
    unregisterPlayer();
    attachListeners.add(slidePlayListener);
    playModule.getPlayer().addCacheListener(playerListener);
  }


  /**
   * Resets the per-photo flags and detaches the cache and slide listeners; the null checks cover a
   * presenter whose fields were already reset.
   */
  private void unregisterPlayer() {
    isPreloading = false;
    this.hasPlayed = false;
    if (attachListeners != null) {
      attachListeners.remove(slidePlayListener);
    }
    if (playModule != null) {
      playModule.getPlayer().removeCacheListener(playerListener);
    }
  }
}
