/*
 * Holds a host's fragment and its RefreshLayout and passes refresh requests to a LifecycleHelper
 * together with the host's injectables.
 */
package com.velbeno.gifshow.recycler.helper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.kuaishou.gifshow.res.ResourceIds;
import com.velbeno.gifshow.page.callback.PageCallback;
import com.velbeno.gifshow.recycler.RecyclerHost;
import com.velbeno.gifshow.util.LifecycleHelper;
import com.velbeno.widget.refresh.RefreshLayout;

public final class RefreshHelper<MODEL> {
  public final RefreshLayout refreshLayout;

  private final RecyclerHost host;
  public final Fragment fragment;
  private final LifecycleHelper callback;

  public <T extends RecyclerHost & PageCallback> RefreshHelper(@NonNull T host,
                                                               @NonNull LifecycleHelper lifecycle) {
    fragment = host.getFragment();
    this.host = host;
    callback = lifecycle;
    // Calls getView() on the fragment, so this helper must be built after the fragment's view
    // exists.
    refreshLayout = fragment.getView().findViewById(ResourceIds.WidgetIds.refresh_layout);
  }

  public final void refresh() {
    // With a null LifecycleHelper, refresh does nothing.
    if (callback != null) {
      callback.refresh(host.getInjectables());
    }
  }
}
