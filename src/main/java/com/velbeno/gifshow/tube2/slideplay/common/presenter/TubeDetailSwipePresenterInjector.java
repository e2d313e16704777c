/*
 * Fills and clears the three injected fields of TubeDetailSwipePresenter, each found by type in
 * the source: the shared page state, the detail param and the root touch manager. All three are
 * required.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.tube2.slideplay.common.TubeRootTouchManager;
import com.velbeno.gifshow.tube2.slideplay.pager.TubeSlidePageShares;

import java.util.HashSet;
import java.util.Set;

public final class TubeDetailSwipePresenterInjector implements FieldInjector {

  private final Set<String> keyNames = new HashSet<>();

  private final Set<Class> classNames = new HashSet<>();

  /**
   * The registered types match the three getByType lookups in inject.
   */
  public TubeDetailSwipePresenterInjector() {
    classNames.add(TubeSlidePageShares.class);
    classNames.add(PhotoDetailActivity.PhotoDetailParam.class);
    classNames.add(TubeRootTouchManager.class);
  }

  @Override
  public final void reset(Object target) {

    // Nulls all three fields, dropping the presenter's references to the injected objects.
    TubeDetailSwipePresenter tubeDetailSwipePresenter = (TubeDetailSwipePresenter) target;
    tubeDetailSwipePresenter.pageShares = null;
    tubeDetailSwipePresenter.detailParam = null;
    tubeDetailSwipePresenter.touchManager = null;
  }

  @Override
  public final void inject(Object target, Object source) {

    TubeDetailSwipePresenter tubeDetailSwipePresenter = (TubeDetailSwipePresenter) target;
    // The lookups run in a fixed order, and the first missing object throws
    // IllegalArgumentException. Fields assigned before the failure keep their new values.
    Object object = Injector.getByType(source, TubeSlidePageShares.class);

    if (object == null) {
      throw new IllegalArgumentException("TubeSlidePageShares 不能为空");
    }

    tubeDetailSwipePresenter.pageShares = (TubeSlidePageShares) object;

    object = Injector.getByType(source, PhotoDetailActivity.PhotoDetailParam.class);
    if (object == null) {
      throw new IllegalArgumentException("mDetailParam 不能为空");
    }

    tubeDetailSwipePresenter.detailParam = (PhotoDetailActivity.PhotoDetailParam) object;

    // The touch manager is the object that onBind configures, so it must be present before the
    // presenter binds.
    object = Injector.getByType(source, TubeRootTouchManager.class);
    if (object == null) {
      throw new IllegalArgumentException("mRootViewTouchManager 不能为空");
    }

    tubeDetailSwipePresenter.touchManager = (TubeRootTouchManager) object;
  }
}
