/*
 * Fills and clears the two injected fields of TubeDetailLoadPresenter. The detail param is found
 * by type and is required. The flow-end Runnable is stored under DETAIL_FLOW_END_LISTENER and is
 * optional. reset nulls both.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.detail.PhotoDetailActivity;

import java.util.HashSet;
import java.util.Set;

public final class TubeDetailLoadPresenterInjector implements FieldInjector {

  private final Set<String> keyNames = new HashSet<>();

  private final Set<Class> classNames = new HashSet<>();

  public TubeDetailLoadPresenterInjector() {
    classNames.add(PhotoDetailActivity.PhotoDetailParam.class);
    keyNames.add("DETAIL_FLOW_END_LISTENER");
  }

  @Override
  public final void reset(Object target) {
    TubeDetailLoadPresenter tubeDetailLoadPresenter = (TubeDetailLoadPresenter) target;
    tubeDetailLoadPresenter.detailParam = null;
    tubeDetailLoadPresenter.flowEndListener = null;
  }

  @Override
  public final void inject(Object target, Object source) {

    TubeDetailLoadPresenter tubeDetailLoadPresenter = (TubeDetailLoadPresenter) target;

    Object object = Injector.getByType(source, PhotoDetailActivity.PhotoDetailParam.class);
    // Without a detail param, inject throws IllegalArgumentException, since the presenter's onBind
    // reads that param unconditionally.
    if (object == null) {
      throw new IllegalArgumentException("mDetailParam 不能为空");
    } else {
      tubeDetailLoadPresenter.detailParam = (PhotoDetailActivity.PhotoDetailParam) object;
    }

    object = Injector.getByName(source, "DETAIL_FLOW_END_LISTENER");
    // When no listener is stored under the name, the field is left as it was rather than set to
    // null.
    if (object != null) {
      tubeDetailLoadPresenter.flowEndListener = (Runnable) object;
    }

  }
}
