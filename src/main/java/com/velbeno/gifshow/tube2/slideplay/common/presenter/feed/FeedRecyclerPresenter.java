/*
 * Sets up the side-feed list of a tube detail page and connects it to the shared page loader.
 * onCreate builds the layout manager, a 5 dp gap between items and a status-bar top margin. onBind
 * looks up the fetcher, registers a load listener and installs a fresh TubeFeedAdapter tied to the
 * view pager, and onDestroy removes the listener. The listener re-enables the pager after each
 * load and chains a second page when the first leaves no room to scroll.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.feed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.detail.slideplay.SlidePlayDetailHelper;
import com.velbeno.gifshow.pagelist.FetchListener;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.slideplay.common.TubeFeedAdapter;
import com.velbeno.gifshow.tube2.slideplay.model.TubeDetailDataFetcher;
import com.velbeno.gifshow.tube2.slideplay.model.TubeDetailPageLoader;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;
import com.velbeno.utility.ViewUtils;
import com.velbeno.widget.NpaLinearLayoutManager;

public class FeedRecyclerPresenter extends PresenterV2 {
    String fetcherId;

    private RecyclerView recyclerView;
    private TubePlayViewPager viewPager;
    private LinearLayoutManager layoutManager;
    private TubeFeedAdapter adapter;
    private TubeDetailPageLoader dataSource;
    private FetchListener fetchListener = new FetchListener() {
        @Override
        public final void onFinishLoading(boolean firstPage, boolean fromCache) {
            // Runs for every finished load, first or later, cached or not, so the pager is
            // re-enabled whatever started the load. The null checks below cover the adapter, which
            // onBind creates only after registering this listener.
            viewPager.setEnabled(true);
            // The whole first page fits on screen, so load the next one right away
            if (firstPage && layoutManager != null && dataSource != null && adapter != null) {
                if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    if (dataSource.hasNext()) {
                        dataSource.loadNext();
                    }
                }
            }
        }

        @Override
        public final void onStartLoading(boolean firstPage) {
        }

        @Override
        public final void onError(boolean firstPage, Throwable e) {
        }
    };

    @Override
    protected final void onCreate() {
        super.onCreate();
        View view = getRootView();
        recyclerView = view.findViewById(R.id.tube_photos_recycler_view);
        viewPager = view.findViewById(R.id.slide_play_view_pager);
        layoutManager = new NpaLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The first item gets no top gap and every other item gets 5 dp, so at a density
                // of 3 the rows are 15 px apart.
                int position = parent.getChildAdapterPosition(view);
                int spacing = ViewUtils.dpToPx(GifshowApp.getAppContext(), 5f);
                outRect.set(0, position == 0 ? 0 : spacing, 0, 0);
            }
        });
        SlidePlayDetailHelper.init();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        // Adds to the existing margin, so the list starts below the status bar.
        layoutParams.topMargin += ViewUtils.getStatusBarHeight(GifshowApp.getAppContext());
    }

    @Override
    protected final void onBind() {
        super.onBind();
        // Without a fetcher the activity finishes and nothing below runs, leaving dataSource null.
        TubeDetailDataFetcher fetcher = TubeDetailDataFetcher.find(fetcherId);
        if (fetcher == null) {
            getActivity().finish();
            return;
        }

        dataSource = (TubeDetailPageLoader) fetcher.getDataSource();
        dataSource.registerObserver(fetchListener);

        adapter = new TubeFeedAdapter(viewPager);
        recyclerView.setAdapter(adapter);
        adapter.setPageLoader(dataSource);
        adapter.setHighlightEnabled(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // dataSource is null when onBind never ran, or ended early because no fetcher was found.
        if (dataSource != null) {
            dataSource.unregisterObserver(fetchListener);
        }
    }
}
