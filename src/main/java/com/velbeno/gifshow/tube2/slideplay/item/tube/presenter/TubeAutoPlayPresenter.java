/*
 * Preloads this item's video when a neighbouring item asks for it. It subscribes to the shared
 * preload event stream, and when an event names this item's index it removes that index from the
 * pending list and preloads. On bind it also serves requests made before it subscribed, by
 * checking the pending list when this item is not the one on screen. The subscription is renewed
 * on each bind and disposed on destroy.
 */
package com.velbeno.gifshow.tube2.slideplay.item.tube.presenter;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.injector.ValueHolder;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.controller.PhotoPreloader;
import com.velbeno.gifshow.detail.controller.impl.PlayPositionHelper;
import com.velbeno.gifshow.detail.slideplay.PreloadInfo;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.util.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class TubeAutoPlayPresenter extends PresenterV2 {

  QPhoto photo;

  PhotoDetailActivity.PhotoDetailParam param;

  List<Integer> pendingPreloadList;

  PublishSubject<PreloadInfo> preloadEvent;

  ValueHolder<Integer> photoIndex;

  TubePlayViewPager viewPager;

  private Disposable subscription;

  @Override
  protected final void onBind() {
    super.onBind();
    subscription =
        RxUtil.renew(subscription, x -> subscribePreload(x));
    // Example: item 3 is on screen, this item is 4, and 4 was appended earlier; the request is
    // served now and then removed.
    if (photoIndex.get() != viewPager.getCurrentItem() && pendingPreloadList.contains(photoIndex.get())) {
      tryOpenDetail();
    }
    removePendingPreload();
  }

  private Disposable subscribePreload(Void x) {
    return preloadEvent.subscribe(this::onPreload);
  }

  @Override
  protected final void onDestroy() {
    super.onDestroy();
    RxUtil.dispose(subscription);
  }

  private void onPreload(PreloadInfo event) {
    if (event.mPosition == photoIndex.get()) {
      removePendingPreload();
      tryOpenDetail();
    }
  }

  private void removePendingPreload() {
    // Because get() returns an Integer, this calls remove(Object) and deletes the value rather
    // than the entry at that position.
    pendingPreloadList.remove(photoIndex.get());
  }

  private void tryOpenDetail() {
    // Only videos are preloaded; for other items the request is consumed without effect.
    if (PhotoPreloader.isVideo(photo)) {
      PlayPositionHelper.getStartPosition(param);
      PhotoPreloader.preloadVideo(photo);
    }
  }
}
