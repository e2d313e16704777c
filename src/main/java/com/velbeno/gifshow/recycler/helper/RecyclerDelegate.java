/*
 * Picks the RecyclerListener a Refreshable recycler host will use and keeps it, along with the
 * host and its refresh controller. The supplier's listener wins. If the supplier returns null, a
 * presenter based on the host is chosen instead.
 */
package com.velbeno.gifshow.recycler.helper;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.fragment.DefaultStatePresenter;
import com.velbeno.gifshow.fragment.EmptyStatePresenter;
import com.velbeno.gifshow.fragment.refresh.Refreshable;
import com.velbeno.gifshow.recycler.RecyclerFragment;
import com.velbeno.gifshow.recycler.RecyclerListener;
import com.velbeno.utility.function.Supplier;

public final class RecyclerDelegate<T extends RecyclerFragment & Refreshable> {

  private final RefreshController refreshController;
  public final RecyclerListener delegate;
  private final T host;

  public RecyclerDelegate(@NonNull T host, @NonNull RefreshController refreshController,
      Supplier<RecyclerListener> creator) {
    super();
    this.host = host;
    this.refreshController = refreshController;
    RecyclerListener listener = creator.get();
    // The fallback depends on the host: one with a state view container gets EmptyStatePresenter,
    // and one without gets DefaultStatePresenter.
    if (listener == null) {
      if (this.host.getStateViewContainer() != null) {
        listener = new EmptyStatePresenter(this.host);
      } else {
        listener = new DefaultStatePresenter(this.host);
      }
    }
    this.delegate = listener;
  }
}
