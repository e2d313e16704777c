/*
 * Sets a PhotoPosterPresenter's photo from a source object, looked up by the QPhoto class, and
 * clears it on reset.
 */
package com.velbeno.gifshow.details.slideplay.item.photo.presenter;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.HashSet;
import java.util.Set;

/**
 * Injects the required QPhoto into a PhotoPosterPresenter.
 */
public final class PhotoPosterPresenterInjector implements Injector {
  private final Set<String> keys = new HashSet<>();

  private final Set<Class> types = new HashSet<>();

  /**
   * Only the QPhoto class is recorded; no name is looked up.
   */
  public PhotoPosterPresenterInjector() {
    types.add(QPhoto.class);
  }

  @Override
  public final void reset(Object target) {
    PhotoPosterPresenter presenter = (PhotoPosterPresenter) target;
    presenter.photo = null;
  }

  @Override
  public final void inject(Object target, Object source) {
    PhotoPosterPresenter presenter = (PhotoPosterPresenter) target;
    Object value;
    value = MemberResolverFacade.getByClass(source, QPhoto.class);
    // No QPhoto in the source is an error: IllegalArgumentException is thrown and photo keeps its
    // previous value.
    if (value == null) {
      throw new IllegalArgumentException("mPhoto 不能为空");
    }
    // The cast cannot fail here, because the value was resolved by the QPhoto class.
    presenter.photo = (QPhoto) value;
  }
}
