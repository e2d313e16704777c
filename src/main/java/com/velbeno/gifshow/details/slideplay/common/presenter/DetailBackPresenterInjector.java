/*
 * Supplies DetailBackPresenter with its required PhotoDetailParam, found by class in the source
 * object, and nulls the field on reset.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.PhotoDetailActivity;

import java.util.HashSet;
import java.util.Set;

public final class DetailBackPresenterInjector
    implements Injector {

  private final Set<String> stringKeys = new HashSet<>();

  private final Set<Class> classKeys = new HashSet<>();

  /**
   * Only a class key is registered; this injector looks nothing up by name.
   */
  public DetailBackPresenterInjector() {
    classKeys.add(PhotoDetailActivity.PhotoDetailParam.class);
  }

  @Override
  public final void accept(Object target) {
    DetailBackPresenter _obj = (DetailBackPresenter)target;
    _obj.detailParam = null;
  }

  @Override
  public final void accept(Object target, Object source) {
    DetailBackPresenter _obj = (DetailBackPresenter)target;
    Object _detailParam = MemberResolverFacade.getByClass(source, PhotoDetailActivity.PhotoDetailParam.class);
    // A missing param throws IllegalArgumentException instead of leaving detailParam null, since
    // onBind dereferences it without a check.
    if (_detailParam == null) {
      throw new IllegalArgumentException("mDetailParam 不能为空");
    }
    _obj.detailParam = (PhotoDetailActivity.PhotoDetailParam) _detailParam;
  }
}
