/*
 * Preloads this item's video when a request for its index is pending. A request comes either as a
 * PreloadInfo on the preload subject whose position equals this item's index, or as the index
 * already sitting in the pending list when the presenter binds. Either way the index is taken out
 * of the pending list.
 */
package com.velbeno.gifshow.details.slideplay.item.tube.presenter;

import com.smile.gifshow.annotation.injector.Holder;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.presenter.PlayerCacheHelper;
import com.velbeno.gifshow.detail.presenter.impl.PhotoDetailParamHelper;
import com.velbeno.gifshow.detail.slideplay.PreloadInfo;
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.kottor.BasePresenter;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class TubePendingPreloadPresenter extends BasePresenter {

  @Override
  protected final void onBind() {
    super.onBind();
    addDisposable(preloadEvent.subscribe(info -> onPreloadEvent(info),
        TubePendingPreloadPresenter::onPreloadError));

    // Example: index 5 is pending and the pager is on 4, so prefetch now. If the pager is already
    // on 5, no prefetch happens here, but 5 is still removed below.
    if (photoIndex != null && photoIndex.get() != viewPager.getCurrentItem() &&
        pendingPreloadList != null && pendingPreloadList.contains(photoIndex.get())) {
      prefetchCurrent();
    }

    removePending();
  }

  PhotoDetailActivity.PhotoDetailParam param;
  List<Integer> pendingPreloadList;
  QPhoto photo;
  Holder<Integer> photoIndex;
  PublishSubject<PreloadInfo> preloadEvent;
  TubePlayViewPager viewPager;

  private void onPreloadEvent(PreloadInfo info) {
    if (photoIndex == null || info.mPosition != photoIndex.get()) {
      return;
    }
    removePending();
    prefetchCurrent();
  }

  private synchronized void removePending() {
    if (photoIndex == null) {
      return;
    }
    Integer position = photoIndex.get();
    if (position == null || pendingPreloadList == null) {
      return;
    }
    // position is an Integer, so List.remove(Object) drops the first element equal to it, not the
    // element at that index: [7, 3] with index 3 becomes [7].
    pendingPreloadList.remove(position);
  }

  private static void onPreloadError(Throwable throwable) {

  }

  private void prefetchCurrent() {
    // Only photos that PlayerCacheHelper treats as video are preloaded; other types do nothing.
    if (PlayerCacheHelper.isVideo(photo)) {
      PhotoDetailParamHelper.getStartPosition(param);
      PlayerCacheHelper.preload(photo);
    }
  }

}
