/*
 * Chooses the LoadStateListener a host will use and keeps that choice for the object's lifetime. A
 * non-null value from the supplier always wins; otherwise a StateTipsHelper is built when the host
 * has a state view container and a ListTipsHelper when it does not.
 */
package com.velbeno.gifshow.recycler.helper;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.progress.ListTipsHelper;
import com.velbeno.gifshow.progress.StateTipsHelper;
import com.velbeno.gifshow.page.callback.PageCallback;
import com.velbeno.gifshow.recycler.LoadStateListener;
import com.velbeno.gifshow.recycler.RecyclerHost;
import com.velbeno.utility.function.Supplier;

public final class PresenterSelector<T extends RecyclerHost & PageCallback> {

  private final T host;
  private final RefreshHelper refreshHelper;
  private final LoadStateListener presenter;

  public PresenterSelector(@NonNull T host,
                           @NonNull RefreshHelper refresher,
                           Supplier<LoadStateListener> provider) {
    this.host = host;
    refreshHelper = refresher;
    // The supplier is called exactly once, during construction.
    LoadStateListener listener = provider.get();
    if (listener == null) {
      // The container is checked only here, so a container added to the host later does not change
      // the choice.
      if (this.host.getStateViewContainer() != null) {
        listener = new StateTipsHelper(this.host);
      } else {
        listener = new ListTipsHelper(this.host);
      }
    }
    presenter = listener;
  }

  public final LoadStateListener getPresenter() {
    return presenter;
  }

}
