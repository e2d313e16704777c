/*
 * Decides, from the last child the RecyclerView's layout manager has attached, whether the paged
 * list should load its next page, and calls load on the list when it should. LoadMorePresenter
 * calls it from scroll events with the container's current list and adapter.
 */
package com.velbeno.gifshow.recycler.presenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.paging.DataList;
import com.velbeno.gifshow.recycler.RecyclerAdapter;

public final class LoadMoreHelper {

    private final RecyclerView recyclerView;
    private final boolean useLayoutPosition;

    public LoadMoreHelper(RecyclerView recyclerView) {
        this(recyclerView, false);
    }

    private LoadMoreHelper(RecyclerView recyclerView, boolean useLayoutPosition) {
        this.recyclerView = recyclerView;
        this.useLayoutPosition = false;
    }

    public final void loadMoreIfNeeded(
            DataList list, RecyclerAdapter adapter, int numberToPreLoad) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // With no attached children nothing is laid out yet, so there is no last visible position
        // to read.
        if (layoutManager.getChildCount() <= 0) {
            return;
        }
        boolean fetched = false;
        if (list != null) {
            list.copyItems();
            // Loading is considered only when the list is non-null and copyItems returns a
            // non-empty result, so an empty or null list never triggers a load from here.
            fetched = !list.copyItems().isEmpty();
        }
        if (!fetched) {
            return;
        }
        int itemCount = layoutManager.getItemCount();
        // The last attached child is taken as the last visible item.
        View lastChild = layoutManager.getChildAt(layoutManager.getChildCount() - 1);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) lastChild.getLayoutParams();
        // useLayoutPosition is set to false in the constructor, so the position comes from
        // getViewAdapterPosition.
        int pos = useLayoutPosition ? lp.getViewLayoutPosition() : lp.getViewAdapterPosition();

        // preloads once the last visible item is within the last two items, unless the adapter blocks it
        if (pos >= (itemCount - 2)
                && !(adapter.loadMoreControl != null && adapter.loadMoreControl.disabled)) {
            // Example: with itemCount 20, a last visible position of 18 or 19 loads the next page,
            // while 17 does not.
            list.load();
        }
    }
}
