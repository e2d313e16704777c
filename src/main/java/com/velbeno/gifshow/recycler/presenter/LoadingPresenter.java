/*
 * Shows a centred LoadingView over the activity's decor view while a refresh of an empty page list
 * is in progress, and hides it when that refresh completes or fails. The page listener is added in
 * the constructor and removed in onDestroy. When a tabPageShow subject is injected, an emitted
 * true shows the view again only if a refresh is still pending, and an emitted false hides it.
 */
package com.velbeno.gifshow.recycler.presenter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.paging.DataList;
import com.velbeno.gifshow.paging.PageListener;
import com.velbeno.gifshow.widget.LoadingView;

public final class LoadingPresenter extends PresenterV2 {

    private final DataList pageList;
    io.reactivex.subjects.PublishSubject<Boolean> tabPageShow;

    private ViewGroup container;

    private LoadingView loadingView;

    /**
     * pageReady becomes false when a refresh starts on an empty list and returns to true when a
     * refresh completes or errors.
     */
    private boolean pageReady = true;

    private PageListener pageListener = new PageListener() {
        @Override
        public final void onFlag(boolean refresh) {
            // Only the start of a refresh on an empty list shows the view; refreshing a list that
            // already has items, or loading later pages, leaves it as it is.
            if (refresh && pageList.isEmpty()) {
                showLoading();
                pageReady = false;
            }
        }

        @Override
        public final void onFlags(boolean refresh, boolean hasMore) {
            if (refresh) {
                hideLoading();
                pageReady = true;
            }
        }

        @Override
        public final void onError(boolean refresh, Throwable throwable) {
            if (refresh) {
                hideLoading();
                pageReady = true;
            }
        }
    };

    public LoadingPresenter(@NonNull DataList dataList) {
        pageList = dataList;
        pageList.addListener(pageListener);
    }

    @Override
    protected final void onCreate() {
        super.onCreate();
        // The decor view is cast to ViewGroup so the loading view can be added to it in
        // showLoading.
        container = (ViewGroup) getActivity().getWindow().getDecorView();
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        pageList.removeListener(pageListener);
    }

    @Override
    protected final void onBind() {
        if (tabPageShow == null) {
            // With no injected subject nothing is subscribed, and the view follows page events
            // alone.
            return;
        }
        addDisposable(tabPageShow.subscribe(this::onTabPageShown));
    }

    private void onTabPageShown(Boolean event) {
        if (event) {
            if (!pageReady) {
                showLoading();
            }
        } else {
            hideLoading();
        }
    }

    private void showLoading() {
        // The view is created once and reused; if container is still null, as before onCreate, the
        // view is created but is not added to any parent.
        if (loadingView == null) {
            LoadingView loadingView = new LoadingView(getActivity());
            if (container != null) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                container.addView(loadingView, layoutParams);
            }
            this.loadingView = loadingView;
        }
        loadingView.setLoading(true, "");
    }

    private void hideLoading() {
        // Only a visible view is hidden; when no view was ever created, the call does nothing.
        if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setLoading(false, null);
        }
    }
}
