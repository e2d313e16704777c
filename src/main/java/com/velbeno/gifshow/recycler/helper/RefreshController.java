/*
 * Finds the RefreshLayout in the host fragment's view and starts loads by passing the host's
 * payloads to a LoadCallback. It must be built after the fragment's view exists, because the
 * constructor looks the layout up in getView().
 */
package com.velbeno.gifshow.recycler.helper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.kuaishou.gifshow.recycler.R;
import com.velbeno.gifshow.fragment.refresh.Refreshable;
import com.velbeno.gifshow.recycler.RecyclerFragment;
import com.velbeno.gifshow.util.LoadCallback;
import com.velbeno.widget.refresh.RefreshLayout;

public final class RefreshController<MODEL> {

  private final RecyclerFragment host;
  public final Fragment fragment;
  public final RefreshLayout refreshLayout;
  private final Refreshable pageListener;
  private final LoadCallback callback;

  public <T extends RecyclerFragment & Refreshable> RefreshController(
      @NonNull T host, @NonNull LoadCallback callback) {
    super();
    this.fragment = host.getFragment();
    this.host = host;
    this.pageListener = host;
    this.callback = callback;
    // This is null if the fragment's layout has no R.id.refresh_layout.
    this.refreshLayout = fragment.getView().findViewById(R.id.refresh_layout);
  }

  public final void loadData() {
    // With no callback, loadData() does nothing.
    if (callback != null) {
      callback.onLoad(host.getPayloads());
    }
  }
}
