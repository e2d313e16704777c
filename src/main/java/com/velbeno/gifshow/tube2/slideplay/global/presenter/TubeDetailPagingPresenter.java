/*
 * Watches the side-feed RecyclerView and asks the slide-play controller to page in more items
 * before the user reaches either end of the list. onCreate looks up the view and computes
 * preloadOffset. onBind resolves the controller through the injected fetcherId and attaches the
 * scroll listener. The listener compares the adapter positions of the edge children against
 * preloadOffset and calls loadBefore or loadAfter.
 */
package com.velbeno.gifshow.tube2.slideplay.global.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.slideplay.TubeSlidePlayController;
import com.velbeno.gifshow.tube2.slideplay.pager.TubeDetailDataFetcher;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.ViewUtils;

public class TubeDetailPagingPresenter extends PresenterV2 {
   String fetcherId;
   TubeSlidePlayController slidePlayController;
   private RecyclerView recyclerView;
   /**
    * How many items from an edge loading starts. Example: screen height 1920, margins 200 and 100,
    * item height 270 gives 1620 / 270 = 6, and 6 * 0.6 = 3.6, truncated to 3.
    */
   private int preloadOffset;
   private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
      // These positions are refreshed only at the end of onScrolled, so onScrollStateChanged sees
      // the values from the last scroll. Both start at 0, so a drag before any scroll is treated
      // as being at the top.
      private int lastVisiblePosition;
      private int firstVisiblePosition;

      @Override
      public final void onScrollStateChanged(RecyclerView view, int newState) {
         // When a drag starts at an edge with no dy yet, this still triggers a load check in the
         // matching direction.
         if(newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            int lastPosition = view.getLayoutManager().getItemCount() - 1;
            if(this.firstVisiblePosition == 0) {
               this.loadMoreIfNeeded(view, -1);
            } else if(this.lastVisiblePosition == lastPosition) {
               this.loadMoreIfNeeded(view, 1);
            }
         }

      }

      @Override
      public final void onScrolled(RecyclerView view, int dx, int dy) {
         if(dy != 0) {
            // dy sets the direction: negative checks the top edge, positive the bottom edge, and
            // zero checks neither.
            this.loadMoreIfNeeded(view, dy);
         }

         RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
         this.firstVisiblePosition = ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();
         this.lastVisiblePosition = ((LinearLayoutManager)layoutManager).findLastVisibleItemPosition();
      }

      private boolean canLoadMore() {
         // Loading is skipped until the controller has items and while a load is in flight, which
         // prevents duplicate requests during fast scrolling.
         return TubeDetailPagingPresenter.this.slidePlayController != null && !CollectionUtils.isEmpty(TubeDetailPagingPresenter.this.slidePlayController.getPhotos()) && !TubeDetailPagingPresenter.this.slidePlayController.isLoading();
      }

      private void loadMoreIfNeeded(RecyclerView view, int direction) {
         RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
         if(layoutManager.getChildCount() > 0) {
            // Example with preloadOffset 3: a first child at adapter position 2 gives 2 - 3 < 0,
            // so loadBefore runs, while position 3 does not.
            if(direction < 0 && this.canLoadMore() && TubeDetailPagingPresenter.this.slidePlayController.hasMoreBefore() && ((RecyclerView.LayoutParams)layoutManager.getChildAt(0).getLayoutParams()).getViewAdapterPosition() - TubeDetailPagingPresenter.this.preloadOffset < 0) {
               TubeDetailPagingPresenter.this.slidePlayController.loadBefore();
            }

            // Example with 20 items and preloadOffset 3: a last child at position 18 exceeds 17
            // and triggers loadAfter, while position 17 does not.
            if(direction > 0 && this.canLoadMore() && TubeDetailPagingPresenter.this.slidePlayController.hasMoreAfter() && ((RecyclerView.LayoutParams)layoutManager.getChildAt(layoutManager.getChildCount() - 1).getLayoutParams()).getViewAdapterPosition() > layoutManager.getItemCount() - TubeDetailPagingPresenter.this.preloadOffset) {
               TubeDetailPagingPresenter.this.slidePlayController.loadAfter();
            }
         }

      }
   };

   @Override
   protected final void onCreate() {
      super.onCreate();
      this.recyclerView = (RecyclerView)this.getActivity().findViewById(TubeResources.IdRes.tube_photos_recycler_view);
      // 60% of the number of side items that fit into the feed area
      this.preloadOffset = (int)((ViewUtils.getScreenHeight(this.getActivity()) - this.getResources().getDimension(TubeResources.DimenRes.slide_play_profile_feed_margin_bottom) - this.getResources().getDimension(TubeResources.DimenRes.slide_play_profile_feed_margin_top)) / this.getResources().getDimension(TubeResources.DimenRes.tube_play_side_item_height) * 0.6D);
   }

   @Override
   protected final void onBind() {
      super.onBind();
      // find returns null for a null or empty id as well as for an unregistered one. In either
      // case the activity is finished instead of binding.
      TubeDetailDataFetcher fetcher = TubeDetailDataFetcher.find(this.fetcherId);
      if(fetcher == null) {
         this.getActivity().finish();
      } else {
         this.slidePlayController = (TubeSlidePlayController)fetcher.getDataSource();
         // Removing before adding keeps the listener registered only once across repeated binds.
         this.recyclerView.removeOnScrollListener(this.scrollListener);
         this.recyclerView.addOnScrollListener(this.scrollListener);
      }
   }
}
