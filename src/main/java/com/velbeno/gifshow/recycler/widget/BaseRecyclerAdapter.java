/*
 * RecyclerView adapter over a plain list of items. Subclasses create and bind the holders; this
 * class keeps the list and its mutators. With notifyOnChange set (the default), every mutator
 * redraws the rows itself; an adapter that reports its changes another way (for example through a
 * list differ) passes false and notifies on its own.
 */
package com.velbeno.gifshow.recycler.widget;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder>
    extends RecyclerView.Adapter<VH> {

  private final List<T> list = new ArrayList<>();
  private final boolean notifyOnChange;

  public BaseRecyclerAdapter() {
    this(true);
  }

  public BaseRecyclerAdapter(boolean notifyOnChange) {
    this.notifyOnChange = notifyOnChange;
  }

  /** The adapter's own list, live: changes made through it are not notified. */
  public List<T> getList() {
    return list;
  }

  public List<T> getItems() {
    return list;
  }

  @Nullable
  public T getItem(int position) {
    return position >= 0 && position < list.size() ? list.get(position) : null;
  }

  @Override
  public int getItemCount() {
    return list.size();
  }

  public boolean isEmpty() {
    return getItemCount() == 0;
  }

  public int indexOf(T item) {
    return list.indexOf(item);
  }

  /** Replaces the items with a copy of the given ones; null leaves the list empty. */
  public void setList(@Nullable List<T> items) {
    list.clear();
    if (items != null) {
      list.addAll(items);
    }
    onListChanged();
  }

  public BaseRecyclerAdapter<T, VH> add(T item) {
    list.add(item);
    onListChanged();
    return this;
  }

  public BaseRecyclerAdapter<T, VH> add(int position, T item) {
    list.add(position, item);
    onListChanged();
    return this;
  }

  public BaseRecyclerAdapter<T, VH> addAll(@Nullable List<T> items) {
    if (items != null) {
      list.addAll(items);
    }
    onListChanged();
    return this;
  }

  public BaseRecyclerAdapter<T, VH> remove(T item) {
    list.remove(item);
    onListChanged();
    return this;
  }

  public BaseRecyclerAdapter<T, VH> removeAt(int position) {
    list.remove(position);
    onListChanged();
    return this;
  }

  public BaseRecyclerAdapter<T, VH> clear() {
    list.clear();
    onListChanged();
    return this;
  }

  /** Called after every change of the list. */
  protected void onListChanged() {
    if (notifyOnChange) {
      notifyDataSetChanged();
    }
  }
}
