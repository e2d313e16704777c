/*
 * Joins an item adapter and a list of footer views into one adapter: the wrapped adapter's rows
 * come first, then the footers in the order they were added. Footers get their own view types,
 * counted up from FOOTER_TYPE_BASE. Creating, binding and recycling use those types to keep footer
 * rows away from the wrapped adapter. The observer set in the constructor re-sends each change
 * that adapter reports.
 */
package com.velbeno.gifshow.recycler.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter the RecyclerView is given: the rows of {@link #wrappedAdapter} followed by footer views
 * (loading spinner, end-of-list tips). Changes reported by the wrapped adapter are passed on at
 * their positions. No header rows are placed before the items, so {@link #getHeaderCount} is the
 * offset of the first item, 0.
 */
public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Equals -1073741824; footer k gets the type FOOTER_TYPE_BASE + k.
   */
  private static final int FOOTER_TYPE_BASE = Integer.MIN_VALUE / 2;

  public final RecyclerView.Adapter wrappedAdapter;
  private final List<View> footers = new ArrayList<>();

  public HeaderFooterAdapter(@NonNull RecyclerView.Adapter adapter) {
    wrappedAdapter = adapter;
    // The RecyclerView observes only this adapter, so each change of the wrapped adapter is
    // re-sent here, with positions shifted by getHeaderCount.
    wrappedAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override
      public void onChanged() {
        notifyDataSetChanged();
      }

      @Override
      public void onItemRangeChanged(int start, int count) {
        notifyItemRangeChanged(start + getHeaderCount(), count);
      }

      @Override
      public void onItemRangeChanged(int start, int count, Object payload) {
        notifyItemRangeChanged(start + getHeaderCount(), count, payload);
      }

      @Override
      public void onItemRangeInserted(int start, int count) {
        notifyItemRangeInserted(start + getHeaderCount(), count);
      }

      @Override
      public void onItemRangeRemoved(int start, int count) {
        notifyItemRangeRemoved(start + getHeaderCount(), count);
      }

      @Override
      public void onItemRangeMoved(int from, int to, int count) {
        // A move is not passed on as a move; every row is redrawn instead.
        notifyDataSetChanged();
      }
    });
  }

  public int getHeaderCount() {
    return 0;
  }

  /** Adds a row after the items and earlier footers; a view already added is not added again. */
  public void addFooterView(View view) {
    if (view != null && !footers.contains(view)) {
      footers.add(view);
      // This is the new footer's position: with 3 items and one earlier footer the count is now 5,
      // so row 4 is inserted.
      notifyItemInserted(getItemCount() - 1);
    }
  }

  @Override
  public int getItemCount() {
    return getHeaderCount() + wrappedAdapter.getItemCount() + footers.size();
  }

  @Override
  public int getItemViewType(int position) {
    int itemCount = wrappedAdapter.getItemCount();
    int index = position - getHeaderCount();
    // With 3 items, position 4 is footer 1 and gets the type FOOTER_TYPE_BASE + 1.
    if (index >= itemCount) {
      return FOOTER_TYPE_BASE + (index - itemCount);
    }
    return wrappedAdapter.getItemViewType(index);
  }

  @Override
  public long getItemId(int position) {
    int index = position - getHeaderCount();
    return index < wrappedAdapter.getItemCount() ? wrappedAdapter.getItemId(index) : RecyclerView.NO_ID;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Undoes the offset: the type FOOTER_TYPE_BASE + 1 gives footer 1, while item type 0 gives
    // 1073741824, which is out of range and goes to the wrapped adapter.
    int footer = viewType - FOOTER_TYPE_BASE;
    if (footer >= 0 && footer < footers.size()) {
      View view = footers.get(footer);
      // A View can have only one parent, and RecyclerView rejects a child that still has one, so
      // the footer is taken out of its old parent.
      if (view.getParent() instanceof ViewGroup) {
        ((ViewGroup) view.getParent()).removeView(view);
      }
      view.setLayoutParams(new RecyclerView.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      return new RecyclerView.ViewHolder(view) {};
    }
    return wrappedAdapter.onCreateViewHolder(parent, viewType);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    int index = position - getHeaderCount();
    // Footer rows are never bound.
    if (index < wrappedAdapter.getItemCount()) {
      wrappedAdapter.onBindViewHolder(holder, index);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position,
      @NonNull List<Object> payloads) {
    int index = position - getHeaderCount();
    if (index < wrappedAdapter.getItemCount()) {
      wrappedAdapter.onBindViewHolder(holder, index, payloads);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
    // Footer holders were made here, so the wrapped adapter is not told when they are recycled.
    if (holder.getItemViewType() < FOOTER_TYPE_BASE + footers.size()
        && holder.getItemViewType() >= FOOTER_TYPE_BASE) {
      return;
    }
    wrappedAdapter.onViewRecycled(holder);
  }

  @Override
  public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    wrappedAdapter.onAttachedToRecyclerView(recyclerView);
  }

  @Override
  public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
    wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
  }
}
