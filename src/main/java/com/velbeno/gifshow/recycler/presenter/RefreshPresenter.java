/*
 * Drives the pull-to-refresh layout from the page list's refresh events and from user pulls. On
 * bind it adds the page listener, enables or disables pulling according to the page callback,
 * calls refresh on the page list when the page has refreshed before or swiping is enabled, and
 * installs a listener that forwards pulls to dispatchEvent on the callback. On unbind it removes
 * the page listener and the refresh listener. Only refresh events, with touch enabled and a layout
 * injected, change the spinner.
 */
package com.velbeno.gifshow.recycler.presenter;

import androidx.annotation.Nullable;

import com.kuaishou.android.toast.ToastAnimations;
import com.kuaishou.gifshow.resources.ResourceIds;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.AppConfig;
import com.velbeno.gifshow.page.callback.PageCallback;
import com.velbeno.gifshow.paging.DataList;
import com.velbeno.gifshow.paging.PageListener;
import com.velbeno.gifshow.recycler.helper.RefreshHelper;
import com.velbeno.utility.NetworkUtils;
import com.velbeno.widget.refresh.RefreshLayout;

public class RefreshPresenter extends PresenterV2 {

    /**
     * 页面page callback，非空
     */
    private final PageCallback pageCallback;

    /**
     * 表示当前页面是否已经刷新过一次
     */
    private boolean hasRefreshed = false;

    /**
     * 表示页面显示的时候，是否展示刷新状态，默认是true
     */
    private boolean refreshOnShow = true;

    @Nullable
    DataList pageList;

    @Nullable
    RefreshLayout refreshLayout;

    private final PageListener pageListener = new PageListener() {
        @Override
        public final void onFlag(boolean refresh) {
            // Only consider pull refresh.
            if (refresh && isTouchEnabled() && refreshLayout != null) {
                // The spinner stays off unless the page is visible on enter, refreshOnShow is true
                // and the list already has items; pageList is non-null here because the listener
                // is only added to a non-null list.
                if (!isVisibleOnEnter() || !refreshOnShow || pageList.isEmpty()) {
                    refreshLayout.setRefreshing(false);
                } else {
                    refreshLayout.setRefreshing(true);
                }
            }
        }

        @Override
        public final void onFlags(boolean refresh, boolean hasMore) {
            // Only consider pull refresh.
            if (refresh && isTouchEnabled() && refreshLayout != null) {
                if (hasMore && false) {
                    // while page is visible on enter, keep showing the refreshing state
                    if (isVisibleOnEnter() && refreshOnShow) {
                        refreshLayout.setRefreshing(true);
                    } else {
                        refreshLayout.setRefreshing(false);
                    }
                } else {
                    refreshLayout.setRefreshing(false);
                }
            }
        }

        @Override
        public final void onError(boolean refresh, Throwable e) {
            // Only consider pull refresh.
            if (refresh && isTouchEnabled() && refreshLayout != null) {
                // A failed refresh always stops the spinner.
                refreshLayout.setRefreshing(false);
            }
        }
    };

    public RefreshPresenter(RefreshHelper refreshHelper, PageCallback pageCallback) {
        // refreshOnShow takes the value returned by isDefaultHidden on the page callback.
        this(pageCallback, pageCallback.isDefaultHidden());
    }

    private RefreshPresenter(PageCallback pageCallback, boolean enable) {
        this.pageCallback = pageCallback;

        this.refreshOnShow = enable;
    }


    @Override
    protected final void onUnbind() {
        super.onUnbind();

        // The null check matches onBind, which only adds the listener to a non-null list.
        if (pageList != null) {
            pageList.removeListener(pageListener);
        }

        if (refreshLayout != null) {
            // Clearing the listener means a pull after unbind no longer reaches dispatchEvent.
            refreshLayout.setOnRefreshListener(null);
        }
    }

    @Override
    protected final void onBind() {

        super.onBind();

        if (pageList != null) {
            pageList.addListener(pageListener);
        }

        // 不可触摸时关闭下拉刷新
        if (!isTouchEnabled() && refreshLayout != null) {
            // Pulling is disabled when touch is off, even when swiping is enabled in the page
            // callback.
            refreshLayout.setEnabled(false);
        }

        // 已经刷新过或者开启了下拉刷新时，主动刷新
        if (this.hasRefreshed || this.pageCallback.isSwipeEnabled()) {


            // 可触摸且进入时可见，才能打开下拉
            if (refreshLayout != null && isTouchEnabled() && this.isVisibleOnEnter()) {
                refreshLayout.setEnabled(true);
            }

            // 直接刷新数据
            if (pageList != null) {
                // Because hasRefreshed then stays true, every later bind refreshes again, even
                // when swiping is disabled.
                pageList.refresh();
            }


            // 当前页面已经刷新了一次了
            hasRefreshed = true;
        }

        // A new RefreshListener is installed on each bind, replacing whatever listener the layout
        // held.
        if (refreshLayout != null) {
            refreshLayout.setNestedScrollingEnabled(true);
            refreshLayout.setOnRefreshListener(new RefreshListener());
        }

    }

    /**
     * The value is read from the page callback on every call, so a change there takes effect at
     * the next event or bind.
     */
    private boolean isTouchEnabled() {
        return pageCallback.isTouchEnabled();
    }

    private boolean isVisibleOnEnter() {
        return pageCallback.isVisibleOnEnter();
    }

    /**
     * When there is no network connection, a pull shows an error toast and stops the spinner
     * without dispatching; otherwise it calls dispatchEvent on the page callback.
     */
    private final class RefreshListener implements RefreshLayout.OnRefreshListener {
        @Override
        public final void onRefresh() {
            if (!NetworkUtils.isNetworkConnected(AppConfig.get().getContext())) {
                ToastAnimations.makeErrorRes(ResourceIds.string.network_unavailable);
                refreshLayout.setRefreshing(false);
                return;
            }
            pageCallback.dispatchEvent();
        }
    }
}
