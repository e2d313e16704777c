/*
 * Fills a TubeSideFeedPresenter from a source object. The QPhoto and DetailController are looked
 * up by type and the listener list by the name DETAIL_ATTACH_LISTENERS; of the three, only the
 * photo is required. reset sets all three fields back to null.
 */
package com.velbeno.gifshow.details.slideplay.item.photo.presenter;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Injects the required QPhoto, the optional DetailController and the optional attach-listener list
 * into this package's TubeSideFeedPresenter.
 */
public final class TubeSideFeedPresenterInjector implements Injector {
  private final Set<String> keys = new HashSet<>();

  private final Set<Class> types = new HashSet<>();

  public TubeSideFeedPresenterInjector() {
    types.add(QPhoto.class);
    types.add(DetailController.class);
    keys.add("DETAIL_ATTACH_LISTENERS");
  }

  @Override
  public final void reset(Object target) {
    TubeSideFeedPresenter presenter = (TubeSideFeedPresenter) target;
    presenter.photo = null;
    presenter.detailPlayer = null;
    presenter.feedListeners = null;
  }

  @Override
  public final void inject(Object target, Object source) {
    TubeSideFeedPresenter presenter = (TubeSideFeedPresenter) target;
    Object value;
    value = MemberResolverFacade.getByClass(source, QPhoto.class);
    // A missing photo throws IllegalArgumentException before any field is written, and the
    // optional lookups after it are skipped.
    if (value == null) {
      throw new IllegalArgumentException("mPhoto 不能为空");
    }
    presenter.photo = (QPhoto) value;
    value = MemberResolverFacade.getByClass(source, DetailController.class);
    // Optional values are assigned only when found, so a missing controller or list keeps the
    // field's previous value, which is null if reset ran first.
    if (value != null) {
      presenter.detailPlayer = (DetailController) value;
    }
    value = MemberResolverFacade.getByName(source, "DETAIL_ATTACH_LISTENERS");
    if (value != null) {
      presenter.feedListeners = (List) value;
    }
  }
}
