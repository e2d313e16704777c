package com.velbeno.gifshow.tube2.widget;

import androidx.annotation.Nullable;

import com.smile.gifmaker.mvps.utils.DefaultObservable;
import com.velbeno.gifshow.recycler.PageStateListener;
import com.velbeno.gifshow.recycler.page.RecyclerFragment;

/**
 * Page list fragment of the tube screens that also tells observers when the page is selected
 * (true) or unselected (false), for parts such as an auto-playing banner.
 */
public abstract class PagedRecyclerFragment<MODEL> extends RecyclerFragment<MODEL> {
  private final DefaultObservable<Boolean> visibilityObservable = new DefaultObservable<>();

  public DefaultObservable<Boolean> getVisibilityObservable() {
    return visibilityObservable;
  }

  /** The listener showing the list's states, which also takes the results a subclass forwards. */
  @Nullable
  public PageStateListener getHeader() {
    return getStateListener();
  }

  @Override
  public void onPageSelected2() {
    super.onPageSelected2();
    visibilityObservable.notifyChanged(true);
  }

  @Override
  public void onPageUnselected() {
    super.onPageUnselected();
    visibilityObservable.notifyChanged(false);
  }
}
