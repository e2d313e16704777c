/*
 * Fills the guide presenter's PhotoDetailParam field from the caller object and clears it on
 * reset. Inject throws when the caller cannot supply one, so a successful inject never leaves the
 * field null.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.guide;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.PhotoDetailActivity;

import java.util.HashSet;
import java.util.Set;

public final class SlidePlayGuideInjector implements Injector {

  private final Set<String> injectedKeys = new HashSet<>();
  /**
   * Only PhotoDetailParam is registered, in the constructor; injectedKeys stays empty.
   */
  private final Set<Class> injectedClasses = new HashSet<>();

  @Override
  public final void reset(Object target) {
    SlidePlayGuidePresenter presenterV2 = (SlidePlayGuidePresenter) target;
    presenterV2.mPhotoDetailParam = null;
  }

  @Override
  public final void inject(Object target, Object caller) {
    SlidePlayGuidePresenter presenterV2 = (SlidePlayGuidePresenter) target;

    {
      // Looked up by type from what the caller exposes, not by key.
      Object mPhotoDetailParam = MemberResolverFacade.getByClass(caller, PhotoDetailActivity.PhotoDetailParam.class);
      if (mPhotoDetailParam == null) {
        throw new IllegalArgumentException("mPhotoDetailParam 不能为空");
      }

      presenterV2.mPhotoDetailParam = (PhotoDetailActivity.PhotoDetailParam) mPhotoDetailParam;
    }
  }

  public SlidePlayGuideInjector() {
    injectedClasses.add(PhotoDetailActivity.PhotoDetailParam.class);
  }
}
