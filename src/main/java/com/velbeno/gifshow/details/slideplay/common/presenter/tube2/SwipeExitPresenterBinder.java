/*
 * Fills SwipeExitPresenter's package-visible fields from a provider object. The attach-listener
 * list is looked up by name and the photo by its class. reset clears both fields. The two sets
 * record the name and type this injector serves.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.tube2;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SwipeExitPresenterBinder implements Injector {
  private final Set<String> injectableNames = new HashSet();
  private final Set<Class> injectableTypes = new HashSet();
  public SwipeExitPresenterBinder() {
    this.injectableNames.add("DETAIL_ATTACH_LISTENERS");
    this.injectableTypes.add(QPhoto.class);
  }

  @Override
  public final void reset(Object target) {
    SwipeExitPresenter presenter = (SwipeExitPresenter) target;
    // Nulls both references so a reused presenter does not hold the previous page's objects.
    presenter.detailAttachListeners = null;
    presenter.photo = null;
  }

  @Override
  public final void inject(Object target, Object from) {
    SwipeExitPresenter presenter = (SwipeExitPresenter) target;
    Object value = MemberResolverFacade.getByName(from, "DETAIL_ATTACH_LISTENERS");
    // A missing list is not an error; the field keeps whatever value it had.
    if (value != null) {
      presenter.detailAttachListeners = (List) value;
    }

    value = MemberResolverFacade.getByClass(from, QPhoto.class);
    // The photo is required: if none resolves, injection stops with IllegalArgumentException after
    // the list has already been assigned.
    if (value == null) {
      throw new IllegalArgumentException("mPhoto 不能为空");
    } else {
      presenter.photo = (QPhoto) value;
    }
  }

}
