/*
 * Shows the empty and the error tips of a recycler host in its StateViewContainer: the empty view
 * when a load finishes with no items, the error view when a load fails with none, and nothing
 * while loading or once items arrive. Both views are inflated once and kept.
 */
package com.velbeno.gifshow.state;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.recycler.RecyclerFragment;
import com.velbeno.gifshow.recycler.RecyclerListener;
import com.velbeno.gifshow.tips.StateViewContainer;
import com.velbeno.gifshow.tips.TipsType;

public class EmptyStatePresenter implements RecyclerListener {
  protected final RecyclerFragment<?, ?> mFragment;
  private View mEmptyView;
  private View mErrorView;

  public EmptyStatePresenter(@NonNull RecyclerFragment<?, ?> fragment) {
    mFragment = fragment;
  }

  private View inflate(int layoutRes) {
    StateViewContainer container = mFragment.getStateViewContainer();
    return LayoutInflater.from(container.getContext()).inflate(layoutRes, container, false);
  }

  @NonNull
  public View getEmptyView() {
    if (mEmptyView == null) {
      mEmptyView = inflate(TipsType.EMPTY.mLayoutRes);
    }
    return mEmptyView;
  }

  @NonNull
  public View getErrorView() {
    if (mErrorView == null) {
      mErrorView = inflate(TipsType.LOADING_FAILED.mLayoutRes);
    }
    return mErrorView;
  }

  /** Shows the empty view; with debounce, nothing is done while it is already shown. */
  public void showEmpty(boolean debounce) {
    StateViewContainer container = mFragment.getStateViewContainer();
    if (container == null || (debounce && mEmptyView != null && mEmptyView.getParent() == container)) {
      return;
    }
    container.showView(getEmptyView());
  }

  private void clear() {
    StateViewContainer container = mFragment.getStateViewContainer();
    if (container != null) {
      container.clear();
    }
  }

  @Override
  public void onStart() {
    clear();
  }

  @Override
  public void onFinish(boolean isEmpty) {
    if (isEmpty) {
      showEmpty(false);
    } else {
      clear();
    }
  }

  @Override
  public void onError(boolean isEmpty, Throwable e) {
    StateViewContainer container = mFragment.getStateViewContainer();
    if (isEmpty && container != null) {
      container.showView(getErrorView());
    }
  }

  @Override
  public void onRefresh() {
  }

  @Override
  public void onLoadMore() {
  }

  @Override
  public void onRetry() {
    clear();
  }

  @Override
  public void onClear() {
    clear();
  }
}
