package com.smile.gifmaker.mvps.presenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter whose children (added with addPresenter) are neither created nor bound with it: the
 * group starts them with bindChildren once their data is ready, against its own root view and the
 * objects of its current bind. They are unbound and destroyed with the group.
 */
public class LazyPresenterGroup extends PresenterV2 {
  private final List<PresenterV2> lazyChildren = new ArrayList<>();

  public LazyPresenterGroup addPresenter(PresenterV2 presenter) {
    lazyChildren.add(presenter);
    return this;
  }

  /**
   * Creates the children that are not yet created and binds them all. duringBind tells whether
   * this runs within the group's own onBind or later, when data arrived; both bind alike.
   */
  public void bindChildren(boolean duringBind) {
    if (!isBound()) {
      return;
    }
    for (PresenterV2 child : lazyChildren) {
      child.create(getRootView());
      child.bind(getCallerContexts());
    }
  }

  @Override
  protected void onUnbind() {
    super.onUnbind();
    for (PresenterV2 child : lazyChildren) {
      child.unbind();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    for (PresenterV2 child : lazyChildren) {
      child.destroy();
    }
  }
}
