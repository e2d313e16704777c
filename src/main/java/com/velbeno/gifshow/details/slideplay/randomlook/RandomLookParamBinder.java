/*
 * Fills RandomLookParamPresenter.detailParam with the source's PhotoDetailParam and nulls it on
 * reset. The lookup is by class only, and a null result throws IllegalArgumentException before the
 * field is changed.
 */
package com.velbeno.gifshow.details.slideplay.randomlook;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.PhotoDetailActivity;

import java.util.HashSet;
import java.util.Set;

public final class RandomLookParamBinder implements Injector {
  private final Set<String> fieldNames = new HashSet<>();
  /**
   * Holds the single class inject reads; fieldNames is left empty because nothing is looked up by
   * name.
   */
  private final Set<Class> fieldTypes = new HashSet<>();

  public RandomLookParamBinder() {
    this.fieldTypes.add(PhotoDetailActivity.PhotoDetailParam.class);
  }

  @Override
  public final void reset(Object target) {
    RandomLookParamPresenter presenter = (RandomLookParamPresenter) target;
    presenter.detailParam = null;
  }

  @Override
  public final void inject(Object target, Object source) {
    RandomLookParamPresenter presenter = (RandomLookParamPresenter) target;
    Object paramObject = MemberResolverFacade.getByClass(source, PhotoDetailActivity.PhotoDetailParam.class);
    if (paramObject == null) {
      throw new IllegalArgumentException("mDetailParam 不能为空");
    } else {
      presenter.detailParam = (PhotoDetailActivity.PhotoDetailParam) paramObject;
    }
  }
}
