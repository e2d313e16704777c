/*
 * Prefetches tube data while the side list scrolls: it loads the previous page near the top and
 * the next page near the bottom. onCreate finds the list and derives prefetchThreshold from the
 * screen and item sizes. onBind resolves the TubeDataSource through fetcherId and attaches
 * scrollListener. The listener caches the visible range on each scroll and reuses it when a drag
 * starts, so a drag at either end can request data even when the list cannot move.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.tube;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.slideplay.model.TubeDataSource;
import com.velbeno.gifshow.details.slideplay.model.TubeDetailDataFetcher;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.ViewUtils;

public class TubeScrollPresenter extends PresenterV2 {
    String fetcherId;
    TubeDataSource tubeData;

    private RecyclerView recyclerView;
    private int prefetchThreshold;

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Cached from the latest onScrolled. Both start at 0, so a drag before any scroll event
        // counts as starting at the top.
        private int firstVisiblePosition;
        private int lastVisiblePosition;

        @Override
        public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // A drag starting at either end of the list triggers loading in that direction
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int totalCount = layoutManager.getItemCount();
                if (this.firstVisiblePosition == 0) {
                    // The top is checked first, so when the first and last items are both visible,
                    // a drag loads backward only.
                    preloadAdjacent(recyclerView, -1);
                } else if (this.lastVisiblePosition == totalCount - 1) {
                    preloadAdjacent(recyclerView, 1);
                }
            }
        }

        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // The vertical delta doubles as the direction: a negative value looks backward, and
            // zero or a positive value looks forward.
            preloadAdjacent(recyclerView, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            this.firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            this.lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        }

        private boolean hasMoreData() {
            // True when the source exists, holds at least one item and has no load in progress, so
            // a scroll does not stack a second request.
            return tubeData != null
                    && !CollectionUtils.isEmpty(tubeData.getItems())
                    && !tubeData.isLoading();
        }

        private void preloadAdjacent(RecyclerView recyclerView, int dy) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // With no laid-out children there are no positions to measure, so nothing loads.
            if (layoutManager.getChildCount() > 0) {
                if (dy < 0 && hasMoreData() && tubeData.hasPrevious()) {
                    int leadingPosition = ((RecyclerView.LayoutParams) layoutManager.getChildAt(0).getLayoutParams()).getViewAdapterPosition();
                    // Example with prefetchThreshold 5: a leading adapter position of 3 gives 3 -
                    // 5 = -2, so loadPrevious runs; position 5 gives 0 and does not.
                    int leadingDistance = leadingPosition - prefetchThreshold;
                    if (leadingDistance < 0) {
                        tubeData.loadPrevious();
                    }
                }
                if (dy >= 0 && hasMoreData() && tubeData.hasMore()) {
                    int trailingPosition = ((RecyclerView.LayoutParams) layoutManager.getChildAt(layoutManager.getChildCount() - 1).getLayoutParams()).getViewAdapterPosition();
                    // Example with prefetchThreshold 5 and 20 items: trailing position 16 gives 20
                    // - 16 = 4, which is below 5, so loadMore runs; position 15 gives 5 and does
                    // not.
                    int trailingDistance = layoutManager.getItemCount() - trailingPosition;
                    if (trailingDistance < prefetchThreshold) {
                        tubeData.loadMore();
                    }
                }
            }
        }
    };

    @Override
    protected final void onCreate() {
        super.onCreate();
        recyclerView = getActivity().findViewById(DetailResources.IdRes.tube_photos_recycler_view);
        // 60% of the number of side items that fit in the visible height
        prefetchThreshold = (int) ((ViewUtils.getScreenHeight(getActivity())
                - getResources().getDimension(DetailResources.DimenRes.slide_play_profile_feed_margin_bottom)
                - getResources().getDimension(DetailResources.DimenRes.slide_play_profile_feed_margin_top))
                / getResources().getDimension(DetailResources.DimenRes.tube_play_side_item_height) * 0.6);
    }

    @Override
    protected final void onBind() {
        super.onBind();
        TubeDetailDataFetcher tubeDetailDataFetcher = TubeDetailDataFetcher.get(fetcherId);
        if (tubeDetailDataFetcher == null) {
            getActivity().finish();
        } else {
            tubeData = (TubeDataSource) tubeDetailDataFetcher.getDataSource();
            // Removing the listener first keeps a rebind from registering it twice.
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView.addOnScrollListener(scrollListener);
        }
    }
}
