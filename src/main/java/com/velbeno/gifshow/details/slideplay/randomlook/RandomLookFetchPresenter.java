/*
 * Connects the pull-to-refresh layout to the random-look page list. onBind finds the refresh
 * layout and view pager in the root view. onCreate returns early unless that layout was found;
 * otherwise it gets the data fetcher for detailParam.mSlidePlayId, adds a listener to the
 * fetcher's page list and makes a pull call fetcher.refresh(). The listener's onFlag turns the
 * spinner on only when its argument is true, while onFlags and onError always turn it off.
 * onUnbind removes both the listener and the refresh callback.
 */
package com.velbeno.gifshow.details.slideplay.randomlook;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.slideplay.model.TubeDetailDataFetcher;
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.paging.PageListener;
import com.velbeno.utility.ViewUtils;

public class RandomLookFetchPresenter extends PresenterV2 {

    PhotoDetailActivity.PhotoDetailParam detailParam;
    SwipeRefreshLayout refreshLayout;
    /**
     * Page list taken from the fetcher in onCreate; it is null when onCreate returned early or the
     * fetcher had no page list.
     */
    RandomLookPageList dataSource;
    TubePlayViewPager viewPager;
    private final PageListener pageListener = new PageListener() {
        @Override
        public final void onFlag(boolean loading) {
            if (refreshLayout != null && loading) {
                refreshLayout.setRefreshing(true);
            }
        }

        @Override
        public final void onFlags(boolean loading, boolean empty) {
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        }

        @Override
        public final void onError(boolean loading, Throwable error) {
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        }
    };

    @Override
    protected final void onBind() {
        super.onBind();
        View view = getRootView();
        refreshLayout = view.findViewById(DetailResources.id.random_look_refresh_layout);
        viewPager = view.findViewById(DetailResources.id.slide_play_view_pager);
        // Sets where the spinner comes to rest, 100 dp converted to pixels; the false argument
        // means the spinner is not scaled.
        if (refreshLayout != null)
            refreshLayout.setProgressViewEndTarget(false, ViewUtils.dip2px(getContext(), 100.0F));
    }

    @Override
    protected final void onUnbind() {
        super.onUnbind();
        // Both removals are guarded because onCreate may have returned before setting either one.
        if (dataSource != null)
            dataSource.removeListener(pageListener);
        if (refreshLayout != null)
            refreshLayout.setOnRefreshListener(null);
    }

    @Override
    protected final void onCreate() {
        super.onCreate();
        if (refreshLayout == null)
            return;
        TubeDetailDataFetcher fetcher = TubeDetailDataFetcher.get(detailParam.mSlidePlayId);
        // The cast requires the fetcher's page list to be a RandomLookPageList; any other type
        // throws ClassCastException here.
        dataSource = (RandomLookPageList) fetcher.getPageList();
        if(dataSource != null)
            dataSource.addListener(pageListener);
        // The lambda captures this fetcher, so every pull refreshes the fetcher found here and
        // does not look one up again.
        refreshLayout.setOnRefreshListener(() -> refreshData(fetcher));
    }

    private static void refreshData(TubeDetailDataFetcher fetcher) {
        fetcher.refresh();
    }
}
