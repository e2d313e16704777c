/*
 * Pages the side-feed list in both directions as the user scrolls it. On bind, a scroll listener
 * on the activity's list compares the adapter position of the first or last attached child with
 * prefetchOffset. It then asks the shared TubeDetailPageLoader for the previous or next page. If
 * no fetcher exists for fetcherId, the activity finishes instead.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.feed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.slideplay.model.TubeDetailDataFetcher;
import com.velbeno.gifshow.tube2.slideplay.model.TubeDetailPageLoader;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.ViewUtils;

public class FeedScrollPresenter extends PresenterV2 {
    String fetcherId;
    TubeDetailPageLoader dataSource;
    private RecyclerView recyclerView;
    // Number of items from either end at which the adjacent page is loaded
    private int prefetchOffset;
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        private int lastVisibleItem;
        private int firstVisibleItem;

        // At the start of a drag this reuses the positions stored by the last onScrolled. Both
        // start at 0, so a drag before any scroll tries the previous page.
        @Override
        public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                int itemCount = recyclerView.getLayoutManager().getItemCount();
                if (firstVisibleItem == 0) {
                    prefetch(recyclerView, -1);
                } else if (lastVisibleItem == itemCount - 1) {
                    prefetch(recyclerView, 1);
                }
            }
        }

        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // dy serves as the direction: negative loads the previous page, zero or positive loads
            // the next. The visible range is updated only afterwards.
            prefetch(recyclerView, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        }

        // No paging happens before the first page has items, and none while a load is running,
        // which keeps repeated scroll events from issuing duplicate requests.
        private boolean canLoad() {
            return dataSource != null && !CollectionUtils.isEmpty(dataSource.getItems()) && !dataSource.isLoading();
        }

        private void prefetch(RecyclerView recyclerView, int direction) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager.getChildCount() > 0) {
                if (direction < 0
                        && canLoad()
                        && dataSource.hasPrevious()
                        && ((RecyclerView.LayoutParams) layoutManager.getChildAt(0).getLayoutParams()).getViewAdapterPosition() - prefetchOffset < 0
                ) {
                    dataSource.loadPrevious();
                }
                // With 40 items and an offset of 5, a last attached child at position 36 exceeds
                // 35 and loads the next page; at position 35 it does not.
                if (direction >= 0
                        && canLoad()
                        && dataSource.hasNext()
                        && ((RecyclerView.LayoutParams) layoutManager.getChildAt(layoutManager.getChildCount() - 1).getLayoutParams()).getViewAdapterPosition() > layoutManager.getItemCount() - prefetchOffset
                ) {
                    dataSource.loadNext();
                }
            }
        }
    };

    @Override
    protected final void onCreate() {
        super.onCreate();
        recyclerView = getActivity().findViewById(R.id.tube_photos_recycler_view);
        // Visible list height divided by item height, times 0.6, truncated. A 2000 px screen with
        // 100 px margins and 200 px items gives 1800 / 200 * 0.6 = 5.4, so 5.
        prefetchOffset = (int) ((ViewUtils.getScreenHeight(getActivity()) - getResources().getDimension(R.dimen.slide_play_profile_feed_margin_bottom) - getResources().getDimension(R.dimen.slide_play_profile_feed_margin_top)) / getResources().getDimension(R.dimen.tube_play_side_item_height) * 0.6);
    }

    @Override
    protected final void onBind() {
        super.onBind();
        TubeDetailDataFetcher fetcher = TubeDetailDataFetcher.find(fetcherId);
        if (fetcher == null) {
            getActivity().finish();
            return;
        }
        dataSource = (TubeDetailPageLoader) fetcher.getDataSource();
        // Removing first keeps repeated binds from registering the listener twice.
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
    }
}
