/*
 * Gives DetailLoadPresenter its required PhotoDetailParam, looked up by class, and its optional
 * flow-end Runnable, looked up by the name DETAIL_FLOW_END_LISTENER; reset nulls both.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.PhotoDetailActivity;

import java.util.HashSet;
import java.util.Set;

public final class DetailLoadPresenterInjector
    implements Injector {

  private final Set<String> stringKeys = new HashSet<>();

  private final Set<Class> classKeys = new HashSet<>();

  /**
   * One class key and one name key are recorded, matching the two lookups below.
   */
  public DetailLoadPresenterInjector() {
    classKeys.add(PhotoDetailActivity.PhotoDetailParam.class);
    stringKeys.add("DETAIL_FLOW_END_LISTENER");
  }

  @Override
  public final void accept(Object target) {
    DetailLoadPresenter _obj = (DetailLoadPresenter)target;
    _obj.detailParam = null;
    _obj.flowEndListener = null;
  }

  @Override
  public final void accept(Object target, Object source) {
    DetailLoadPresenter _obj = (DetailLoadPresenter)target;
    // The param is checked first, so a missing one throws before the listener is looked up.
    Object _detailParam = MemberResolverFacade.getByClass(source, PhotoDetailActivity.PhotoDetailParam.class);
    if (_detailParam == null) {
      throw new IllegalArgumentException("mDetailParam 不能为空");
    }
    _obj.detailParam = (PhotoDetailActivity.PhotoDetailParam) _detailParam;
    Object _detail_flow_end_listener = MemberResolverFacade.getByName(source, "DETAIL_FLOW_END_LISTENER");
    // An absent listener leaves flowEndListener at its previous value rather than clearing it.
    if (_detail_flow_end_listener != null) {
      _obj.flowEndListener = (Runnable) _detail_flow_end_listener;
    }
  }
}
