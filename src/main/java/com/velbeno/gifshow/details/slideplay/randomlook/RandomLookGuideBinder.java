/*
 * Fills RandomLookGuidePresenter with the shared attach-listener list and the PhotoDetailParam,
 * and nulls both on reset. The list is read by name and is optional, so it is left as it was when
 * absent. The parameter is read by class and is required, so a null result throws
 * IllegalArgumentException.
 */
package com.velbeno.gifshow.details.slideplay.randomlook;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.PhotoDetailActivity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class RandomLookGuideBinder implements Injector {
  private final Set<String> fieldNames = new HashSet<>();
  private final Set<Class> fieldTypes = new HashSet<>();

  public RandomLookGuideBinder() {
    this.fieldNames.add("DETAIL_ATTACH_LISTENERS");
    this.fieldTypes.add(PhotoDetailActivity.PhotoDetailParam.class);
  }

  @Override
  public final void reset(Object target) {
    RandomLookGuidePresenter presenter = (RandomLookGuidePresenter) target;
    presenter.playerList = null;
    presenter.detailParam = null;
  }

  @Override
  public final void inject(Object target, Object source) {
    RandomLookGuidePresenter presenter = (RandomLookGuidePresenter) target;
    // The raw List cast does not check element types; a source value that is not a List fails here
    // with ClassCastException.
    Object listeners = MemberResolverFacade.getByName(source, "DETAIL_ATTACH_LISTENERS");
    if (listeners != null) {
      presenter.playerList = (List) listeners;
    }
    Object detailParam = MemberResolverFacade.getByClass(source, PhotoDetailActivity.PhotoDetailParam.class);
    if (detailParam == null) {
      throw new IllegalArgumentException("mPhotoDetailParam 不能为空");
    } else {
      presenter.detailParam = (PhotoDetailActivity.PhotoDetailParam) detailParam;
    }
  }
}
