/*
 * ViewHolder that owns one MvpPresenter and a ViewHolderExtras bag describing its current binding.
 * The adapter fills the extras through the package-private setters on every bind and then passes
 * them to the presenter. One extras object is therefore reused and overwritten across binds.
 */
package com.velbeno.gifshow.recycler;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.smile.gifmaker.mvps.MvpPresenter;
import com.velbeno.gifshow.page.PageList;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class PresenterHolder extends RecyclerView.ViewHolder {
  public final ViewHolderExtras extras;
  public final MvpPresenter     presenter;

  public PresenterHolder(final View itemView, MvpPresenter presenter) {
    super(itemView);

    this.presenter = presenter;
    // The presenter is created against the item view once, at holder construction; binding happens
    // later, per position.
    this.presenter.create(itemView);

    extras = new ViewHolderExtras();
  }

  final void bindFragment(RecyclerFragment recyclerFragment) {
    extras.fragmentHost = recyclerFragment;
    // pageList is written only for page-capable fragments; for other fragments it keeps whatever
    // an earlier bind left there.
    if (recyclerFragment instanceof com.velbeno.gifshow.recycler.page.RecyclerFragment) {
      extras.pageList = ((com.velbeno.gifshow.recycler.page.RecyclerFragment) recyclerFragment).getPageList();
    }
  }

  final void setAdapterPosition(int position) {
    extras.adapterPosition = position;
  }

  final void setExtras(Map<String, Object> oExtras) {
    extras.extras = oExtras;
  }

  final void setPayloads(List<Object> payloads) {
    // Presenters receive a read-only view; the caller's list is wrapped, not copied.
    extras.payloads = Collections.unmodifiableList(payloads);
  }

  public static class ViewHolderExtras<T> {
    public int adapterPosition;

    /**
     * Package-private; outside this package it is reached through the DATA_POSITION accessor in
     * HolderStateProvider.
     */
    int dataPosition;

    public Map<String, Object> extras;

    public FragmentHost      fragmentHost;
    public PageList<?, ?>    pageList;
    List<Object> payloads;

    public ViewHolderExtras() {
    }

    /**
     * Shallow copy: the extras map, payload list, page list and fragment host are shared with the
     * source.
     */
    public ViewHolderExtras(ViewHolderExtras extras) {
      adapterPosition = extras.adapterPosition;
      dataPosition = extras.dataPosition;
      pageList = extras.pageList;
      fragmentHost = extras.fragmentHost;
      this.extras = extras.extras;
      payloads = extras.payloads;
    }
  }
}
