/*
 * Injects the PhotoDetailParam, found by class in the source, into
 * FollowStatusPresenter.photoDetailParam and clears it on reset.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.PhotoDetailActivity;

import java.util.HashSet;
import java.util.Set;

public final class PhotoDetailParamInjectorA
    implements Injector {

  private final Set<String> stringKeys = new HashSet<>();

  private final Set<Class> classKeys = new HashSet<>();

  public PhotoDetailParamInjectorA() {
    classKeys.add(PhotoDetailActivity.PhotoDetailParam.class);
  }

  @Override
  public final void accept(Object target) {
    // Reset only nulls the field; the target must be a FollowStatusPresenter or the cast throws
    // ClassCastException.
    FollowStatusPresenter _obj = (FollowStatusPresenter)target;
    _obj.photoDetailParam = null;
  }

  @Override
  public final void accept(Object target, Object source) {
    FollowStatusPresenter _obj = (FollowStatusPresenter)target;
    Object _detailParam = MemberResolverFacade.getByClass(source, PhotoDetailActivity.PhotoDetailParam.class);
    // A source without the param fails fast with IllegalArgumentException, leaving the field
    // unchanged.
    if (_detailParam == null) {
      throw new IllegalArgumentException("mDetailParam 不能为空");
    }
    _obj.photoDetailParam = (PhotoDetailActivity.PhotoDetailParam) _detailParam;
  }
}
