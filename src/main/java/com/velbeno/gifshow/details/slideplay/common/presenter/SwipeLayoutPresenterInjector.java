/*
 * Resolves the three objects SwipeLayoutPresenter needs, SwipeController, PhotoDetailParam and
 * SlidePlayCommonState, each by class from the source, and nulls all three on reset.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.details.slideplay.common.SlidePlayCommonState;
import com.velbeno.gifshow.details.slideplay.pager.SwipeController;

import java.util.HashSet;
import java.util.Set;

public final class SwipeLayoutPresenterInjector
    implements Injector {

  private final Set<String> stringKeys = new HashSet<>();

  private final Set<Class> classKeys = new HashSet<>();

  /**
   * All three keys are class keys; no name lookups are made.
   */
  public SwipeLayoutPresenterInjector() {
    classKeys.add(SwipeController.class);
    classKeys.add(PhotoDetailActivity.PhotoDetailParam.class);
    classKeys.add(SlidePlayCommonState.class);
  }

  @Override
  public final void accept(Object target) {
    SwipeLayoutPresenter _obj = (SwipeLayoutPresenter)target;
    _obj.pagerShares = null;
    _obj.detailParam = null;
    _obj.touchManager = null;
  }

  @Override
  public final void accept(Object target, Object source) {
    SwipeLayoutPresenter _obj = (SwipeLayoutPresenter)target;
    // Each lookup is mandatory and checked in turn, so if SlidePlayCommonState is missing the
    // exception comes after pagerShares and detailParam have already been assigned.
    Object _pagerShares = MemberResolverFacade.getByClass(source, SwipeController.class);
    if (_pagerShares == null) {
      // Every missing dependency throws IllegalArgumentException, because the presenter's onBind
      // dereferences pagerShares and touchManager without checks.
      throw new IllegalArgumentException("TubeSlidePageShares 不能为空");
    }
    _obj.pagerShares = (SwipeController) _pagerShares;
    Object _detailParam = MemberResolverFacade.getByClass(source, PhotoDetailActivity.PhotoDetailParam.class);
    if (_detailParam == null) {
      throw new IllegalArgumentException("mDetailParam 不能为空");
    }
    _obj.detailParam = (PhotoDetailActivity.PhotoDetailParam) _detailParam;
    Object _touchManager = MemberResolverFacade.getByClass(source, SlidePlayCommonState.class);
    if (_touchManager == null) {
      throw new IllegalArgumentException("mRootViewTouchManager 不能为空");
    }
    _obj.touchManager = (SlidePlayCommonState) _touchManager;
  }
}
