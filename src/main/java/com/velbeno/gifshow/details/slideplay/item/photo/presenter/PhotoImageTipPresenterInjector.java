/*
 * Fills a PhotoImageTipPresenter's fields from a source object through the Injector interface, and
 * clears them on reset. inject looks up the QPhoto by class and throws if it is absent. It then
 * looks up a list by the name DETAIL_ATTACH_LISTENERS and sets it only when one is found. reset
 * nulls both fields.
 */
package com.velbeno.gifshow.details.slideplay.item.photo.presenter;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Injects the required QPhoto and the optional attach-listener list into a PhotoImageTipPresenter.
 */
public final class PhotoImageTipPresenterInjector implements Injector {
  private final Set<String> keys = new HashSet<>();

  private final Set<Class> types = new HashSet<>();

  /**
   * Records the one class and the one name that inject resolves.
   */
  public PhotoImageTipPresenterInjector() {
    types.add(QPhoto.class);
    keys.add("DETAIL_ATTACH_LISTENERS");
  }

  @Override
  public final void reset(Object target) {
    PhotoImageTipPresenter presenter = (PhotoImageTipPresenter) target;
    presenter.photo = null;
    presenter.playListeners = null;
  }

  @Override
  public final void inject(Object target, Object source) {
    PhotoImageTipPresenter presenter = (PhotoImageTipPresenter) target;
    Object value;
    value = MemberResolverFacade.getByClass(source, QPhoto.class);
    // A missing QPhoto stops injection with IllegalArgumentException before any field is set.
    if (value == null) {
      throw new IllegalArgumentException("mPhoto 不能为空");
    }
    presenter.photo = (QPhoto) value;
    value = MemberResolverFacade.getByName(source, "DETAIL_ATTACH_LISTENERS");
    // When no list is found, playListeners is left unchanged rather than set to null, so a list
    // from an earlier inject survives unless reset ran first.
    if (value != null) {
      presenter.playListeners = (List) value;
    }
  }
}
