/*
 * Fills a PhotoTexturePresenter from a source object: the QPhoto is looked up by its type and the
 * listener list by the name SLIDE_PLAY_SIZE_CHANGED_LIST. reset sets both fields back to null, so
 * the same presenter can be filled again from another source.
 */
package com.velbeno.gifshow.details.slideplay.item.photo.presenter;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Injects the required QPhoto and the optional size-change listener list into a
 * PhotoTexturePresenter.
 */
public final class PhotoTexturePresenterInjector implements Injector {
  private final Set<String> keys = new HashSet<>();

  private final Set<Class> types = new HashSet<>();

  public PhotoTexturePresenterInjector() {
    types.add(QPhoto.class);
    keys.add("SLIDE_PLAY_SIZE_CHANGED_LIST");
  }

  @Override
  public final void reset(Object target) {
    PhotoTexturePresenter presenter = (PhotoTexturePresenter) target;
    presenter.photo = null;
    presenter.scrollListeners = null;
  }

  @Override
  public final void inject(Object target, Object source) {
    PhotoTexturePresenter presenter = (PhotoTexturePresenter) target;
    Object value;
    value = MemberResolverFacade.getByClass(source, QPhoto.class);
    // A missing photo throws IllegalArgumentException before any field is written, so the
    // presenter keeps the values it had.
    if (value == null) {
      throw new IllegalArgumentException("mPhoto 不能为空");
    }
    presenter.photo = (QPhoto) value;
    value = MemberResolverFacade.getByName(source, "SLIDE_PLAY_SIZE_CHANGED_LIST");
    // The list is assigned only when found, so an absent list leaves the field as it was (null
    // after reset). A value of another class under this name fails here with ClassCastException.
    if (value != null) {
      presenter.scrollListeners = (List) value;
    }
  }
}
