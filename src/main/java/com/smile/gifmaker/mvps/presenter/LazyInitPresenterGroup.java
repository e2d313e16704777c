package com.smile.gifmaker.mvps.presenter;

/**
 * LazyPresenterGroup whose lazy children are added with add and started with initChildren.
 */
public class LazyInitPresenterGroup extends LazyPresenterGroup {

  @Override
  public PresenterV2 add(PresenterV2 presenter) {
    return addPresenter(presenter);
  }

  public void initChildren(boolean duringBind) {
    bindChildren(duringBind);
  }
}
