/*
 * Sets up the side feed list next to the tube pager. onCreate configures the RecyclerView once: a
 * linear layout manager, a gap between items and a top margin enlarged by the status bar height.
 * onBind finds the data fetcher for slidePlayId, hands its TubeSlidePlayController to a new
 * TubeSideFeedAdapter as the page list, refreshes it and listens for loading changes. onDestroy
 * removes that listener again.
 */
package com.velbeno.gifshow.tube2.slideplay.global.presenter;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.detail.slideplay.SlidePlayHelper;
import com.velbeno.gifshow.page.PageListener;
import com.velbeno.gifshow.tube2.slideplay.TubeSlidePlayController;
import com.velbeno.gifshow.tube2.slideplay.global.TubeSideFeedAdapter;
import com.velbeno.gifshow.tube2.slideplay.pager.TubeDetailDataFetcher;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;
import com.velbeno.utility.ViewUtils;
import com.velbeno.widget.NpaLinearLayoutManager;

public class TubeSideFeedRecyclerViewInitPresenter extends PresenterV2 {
    @BindView(2131493537)
    RecyclerView mTubeRecyclerView;
    @BindView(2131493420)
    TubePlayViewPager mViewPager;
    /**
     * Must be set before onBind; an id with no registered fetcher finishes the activity.
     */
    String slidePlayId;
    TubeSlidePlayController dataSource;
    private TubeSideFeedAdapter adapter;
    /**
     * Only loading changes are acted on: each one re-enables the view pager, whatever the old and
     * new values are.
     */
    private PageListener pageListener = new PageListener() {
        @Override
        public final void onDataChanged(boolean empty, boolean removed) {
        }

        @Override
        public final void onLoading(boolean removed) {
        }

        @Override
        public final void onError(boolean removed, Throwable throwable) {
        }

        @Override
        public final void onLoadingChanged(boolean oldValue, boolean newValue) {
            mViewPager.setEnabled(true);
        }
    };

    @Override
    protected final void onCreate() {
        super.onCreate();
        mTubeRecyclerView.setLayoutManager(new NpaLinearLayoutManager(getActivity()));
        mTubeRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Puts a 5 dp gap above every item except adapter position 0, so position 3 gets a
                // 5 dp top offset and position 0 gets none.
                int i = parent.getChildAdapterPosition(view);
                int margin = ViewUtils.dip2px(GifshowApp.getAppContext(), 5.0F);
                outRect.set(0, i == 0 ? 0 : margin, 0, 0);
            }
        });
        SlidePlayHelper.init();
        ((ViewGroup.MarginLayoutParams) mTubeRecyclerView.getLayoutParams()).topMargin += ViewUtils.getStatusBarHeight(GifshowApp.getAppContext());
    }

    @Override
    protected final void onBind() {
        super.onBind();
        TubeDetailDataFetcher fetcher = TubeDetailDataFetcher.find(slidePlayId);
        if(fetcher == null) {
            getActivity().finish();
        } else {
            dataSource = (TubeSlidePlayController)fetcher.getDataSource();
            dataSource.addPageListener(pageListener);
            adapter = new TubeSideFeedAdapter(mViewPager);
            mTubeRecyclerView.setAdapter(adapter);
            adapter.setPageList(dataSource);
            adapter.setAutoRefresh(true);
            adapter.refresh();
        }

    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // dataSource stays null when onBind found no fetcher, so there is then no listener to
        // remove.
        if(dataSource != null)
            dataSource.removePageListener(pageListener);
    }
}
