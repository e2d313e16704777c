/*
 * Shows the side list of tube photos in a RecyclerView, fed from the TubeDataSource reached
 * through the injected fetcherId. onCreate sets the layout manager, item spacing and status-bar
 * margin. onBind looks up the fetcher, attaches fetchListener to its data source and hands that
 * source to a new SideFeedAdapter tied to the view pager. onDestroy detaches the listener. After
 * each page result the listener re-enables the pager and may start the next load.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.tube;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.slideplay.common.SideFeedAdapter;
import com.velbeno.gifshow.details.slideplay.model.TubeDataSource;
import com.velbeno.gifshow.details.slideplay.model.TubeDetailDataFetcher;
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.paging.PageListener;
import com.velbeno.utility.ViewUtils;
import com.velbeno.widget.NpaLinearLayoutManager;

public class TubeRecyclerPresenter extends PresenterV2 {
    /**
     * Set by TubeRecyclerInjector; it is null when the context held no fetcher id.
     */
    String fetcherId;
    private RecyclerView recyclerView;
    private TubePlayViewPager viewPager;
    private LinearLayoutManager layoutManager;
    private SideFeedAdapter adapter;
    private TubeDataSource tubeData;
    private PageListener fetchListener = new PageListener() {
        @Override
        public final void onFlags(boolean firstPage, boolean hasData) {
            // Re-enables the pager on every result reported here, not only on the first page.
            TubeRecyclerPresenter.this.viewPager.setEnabled(true);
            // If the first page already shows its last item, load the next page right away
            if (firstPage
                    && layoutManager != null
                    && tubeData != null
                    && adapter != null
                    && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1
                    && tubeData.hasMore()) {
                // Example: 6 items all on screen give a last visible position of 5, which equals
                // getItemCount() - 1, so the next page loads without waiting for a scroll.
                tubeData.loadMore();
            }
        }

        @Override
        public final void onError(boolean firstPage, Throwable error) {
        }

        @Override
        public final void onFlag(boolean firstPage) {
        }
    };

    @Override
    protected final void onCreate() {
        super.onCreate();
        View rootView = getRootView();
        recyclerView = rootView.findViewById(DetailResources.IdRes.tube_photos_recycler_view);
        viewPager = rootView.findViewById(DetailResources.IdRes.slide_play_view_pager);
        layoutManager = new NpaLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                GifshowApp gifshowApp;
                // Position 0 gets no top gap. Every other item gets 5dp, including a view whose
                // adapter position is RecyclerView.NO_POSITION (-1), so gaps appear only between
                // items.
                int itemPosition = parent.getChildAdapterPosition(view);
                gifshowApp = GifshowApp.getAppContext();
                int space = ViewUtils.dipToPx(gifshowApp, 5.0f);
                Rect rect = outRect;
                int dimen = itemPosition == 0 ? 0 : space;
                rect.set(0, dimen, 0, 0);
            }
        });

        GifshowApp gifshowApp;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        gifshowApp = GifshowApp.getAppContext();
        // Pushes the list below the status bar by adding to the margin already set in the layout.
        layoutParams.topMargin += ViewUtils.getStatusBarHeight(gifshowApp);
    }

    @Override
    protected final void onBind() {
        super.onBind();
        TubeDetailDataFetcher tubeDetailDataFetcher = TubeDetailDataFetcher.get(fetcherId);
        // Without a registered fetcher there is no data to show, so the activity is closed.
        if (tubeDetailDataFetcher == null) {
            getActivity().finish();
        } else {
            tubeData = (TubeDataSource) tubeDetailDataFetcher.getDataSource();
            // The listener is added before the adapter receives the source, and it is removed only
            // in onDestroy.
            tubeData.addListener(fetchListener);
            adapter = new SideFeedAdapter(viewPager);
            recyclerView.setAdapter(adapter);
            adapter.setDataSource(tubeData);
            adapter.setActive(true);
            // Forces a full rebind so the items already in the data source show at once.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        if (tubeData != null) {
            tubeData.removeListener(fetchListener);
        }
    }
}
