package com.velbeno.gifshow.tips;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.recycler.RecyclerListener;
import com.velbeno.gifshow.recycler.RecyclerFragment;

/**
 * Shows the empty view in a list fragment's state view container when a load finishes with no
 * items, and removes it when a new load starts or the list is cleared. Subclasses change the view
 * in {@link #createView()} (once) or {@link #bindView()} (at every show).
 */
public class EmptyStatePresenter implements RecyclerListener {
    protected final RecyclerFragment<?, ?> mFragment;
    protected View mEmptyView;

    public EmptyStatePresenter(@NonNull RecyclerFragment<?, ?> fragment) {
        mFragment = fragment;
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    /** Inflates the empty view; called once. */
    @NonNull
    public View createView() {
        StateViewContainer container = mFragment.getStateViewContainer();
        return LayoutInflater.from(container.getContext()).inflate(TipsType.EMPTY.mLayoutRes, container, false);
    }

    /** Fills the empty view before it is shown. */
    public void bindView() {
    }

    public void showEmpty() {
        StateViewContainer container = mFragment.getStateViewContainer();
        if (container == null) {
            return;
        }
        if (mEmptyView == null) {
            mEmptyView = createView();
        }
        bindView();
        container.showView(mEmptyView);
    }

    public void hideEmpty() {
        StateViewContainer container = mFragment.getStateViewContainer();
        if (container != null && mEmptyView != null && mEmptyView.getParent() == container) {
            container.removeView(mEmptyView);
        }
    }

    @Override
    public void onStart() {
        hideEmpty();
    }

    @Override
    public void onFinish(boolean isEmpty) {
        if (isEmpty) {
            showEmpty();
        } else {
            hideEmpty();
        }
    }

    @Override
    public void onError(boolean isEmpty, Throwable e) {
        hideEmpty();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRetry() {
        hideEmpty();
    }

    @Override
    public void onClear() {
        hideEmpty();
    }
}
