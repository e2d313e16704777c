/*
 * Fills RandomLookFetchPresenter.detailParam with the source's PhotoDetailParam and nulls it on
 * reset. The value is required: when the lookup by class returns null, inject throws
 * IllegalArgumentException and leaves the field unchanged.
 */
package com.velbeno.gifshow.details.slideplay.randomlook;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.PhotoDetailActivity;

import java.util.HashSet;
import java.util.Set;

public final class RandomLookFetchBinder implements Injector {
  private final Set<String> fieldNames = new HashSet<>();
  /**
   * Holds the one class inject looks up; nothing is read by name, so fieldNames stays empty.
   */
  private final Set<Class> fieldTypes = new HashSet<>();

  public RandomLookFetchBinder() {
    this.fieldTypes.add(PhotoDetailActivity.PhotoDetailParam.class);
  }

  @Override
  public final void reset(Object target) {
    RandomLookFetchPresenter presenter = (RandomLookFetchPresenter) target;
    presenter.detailParam = null;
  }

  @Override
  public final void inject(Object target, Object source) {
    RandomLookFetchPresenter presenter = (RandomLookFetchPresenter) target;
    Object detailParam = MemberResolverFacade.getByClass(source, PhotoDetailActivity.PhotoDetailParam.class);
    if (detailParam == null) {
      throw new IllegalArgumentException("mPhotoDetailParam 不能为空");
    } else {
      presenter.detailParam = (PhotoDetailActivity.PhotoDetailParam) detailParam;
    }
  }
}
