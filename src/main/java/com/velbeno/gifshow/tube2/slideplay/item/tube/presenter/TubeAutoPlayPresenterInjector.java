/*
 * Fills TubeAutoPlayPresenter's package-private fields from a shared context object. The detail
 * parameters, photo and view pager are found by type, and the pending list, photo index holder and
 * preload event stream are found by name. reset nulls every field, so a recycled presenter keeps
 * no references from the previous context. Each required value that is missing throws
 * IllegalArgumentException. The named values are optional, so a missing key leaves the field
 * unchanged.
 */
package com.velbeno.gifshow.tube2.slideplay.item.tube.presenter;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.ValueHolder;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.slideplay.PreloadInfo;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TubeAutoPlayPresenterInjector implements FieldInjector {
  /**
   * Keys looked up by name; they must match the provider's spelling exactly, including the
   * existing one.
   */
  private final Set<String> keys = new HashSet<String>();
  /**
   * Classes that are resolved by type lookup.
   */
  private final Set<Class> types = new HashSet<Class>();

  public TubeAutoPlayPresenterInjector() {
    types.add(PhotoDetailActivity.PhotoDetailParam.class);
    keys.add("DETAIL_PENGING_PRELOAD_LIST");
    types.add(QPhoto.class);
    keys.add("DETAIL_PHOTO_INDEX");
    keys.add("DETAIL_PRELOAD_EVENT");
    types.add(TubePlayViewPager.class);
  }

  @Override
  public final void reset(Object target) {
    TubeAutoPlayPresenter presenter = (TubeAutoPlayPresenter) target;
    presenter.param = null;
    presenter.pendingPreloadList = null;
    presenter.photo = null;
    presenter.photoIndex = null;
    presenter.preloadEvent = null;
    presenter.viewPager = null;
  }

  @Override
  public final void inject(Object target, Object inject) {
    TubeAutoPlayPresenter presenter = (TubeAutoPlayPresenter) target;
    Object param = Injector.getByType(inject, PhotoDetailActivity.PhotoDetailParam.class);
    // Required; throwing here means none of the fields after this one are set.
    if (param == null) {
      throw new IllegalArgumentException("mParam 不能为空");
    }
    presenter.param = (PhotoDetailActivity.PhotoDetailParam) param;
    Object pendingPreloadList = Injector.getByName(inject, "DETAIL_PENGING_PRELOAD_LIST");
    // Optional; an absent key leaves the previous value, or null after reset.
    if (pendingPreloadList != null) {
      presenter.pendingPreloadList = (List<Integer>) pendingPreloadList;
    }
    Object photo = Injector.getByType(inject, QPhoto.class);
    if (photo == null) {
      throw new IllegalArgumentException("mPhoto 不能为空");
    }
    presenter.photo = (QPhoto) photo;
    if (Injector.hasFieldName(inject, "DETAIL_PHOTO_INDEX")) {
      // Keeps the holder, so the presenter reads the current index through get() when it compares
      // and removes it.
      presenter.photoIndex = Injector.getHolder(inject, "DETAIL_PHOTO_INDEX", ValueHolder.class);
    }
    Object preloadEvent = Injector.getByName(inject, "DETAIL_PRELOAD_EVENT");
    if (preloadEvent != null) {
      presenter.preloadEvent = (PublishSubject<PreloadInfo>) preloadEvent;
    }
    Object viewPager = Injector.getByType(inject, TubePlayViewPager.class);
    // The presenter compares its index against the pager's current item on every bind, so the
    // pager is required.
    if (viewPager == null) {
      throw new IllegalArgumentException("mViewPager 不能为空");
    }
    presenter.viewPager = (TubePlayViewPager) viewPager;
  }
}
