/*
 * Attaches a scroll listener to the injected RecyclerView that asks a LoadMoreHelper, on every
 * scroll step and when a drag begins, whether the container's page list should load more. onBind
 * creates the helper when injection left it null, and removes the listener before adding it so
 * repeated binds keep a single registration.
 */
package com.velbeno.gifshow.recycler.presenter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.paging.DataList;
import com.velbeno.gifshow.recycler.RecyclerContainer;

public class LoadMorePresenter extends PresenterV2 {

    private final RecyclerContainer fragment;
    @Nullable
    LoadMoreHelper loadMoreHelper;
    RecyclerView recyclerView;

    /**
     * The page list and adapter are read from the container at each event, so the listener follows
     * whatever list the container holds at that moment.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public final void onScrollStateChanged(RecyclerView rv, int newState) {
            super.onScrollStateChanged(rv, newState);
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                checkLoadMore();
            }
        }

        @Override
        public final void onScrolled(RecyclerView rv, int dx, int dy) {
            checkLoadMore();
        }

        private void checkLoadMore() {
            DataList pageList = fragment.getPageList();
            if (loadMoreHelper != null) {
                // The value 2 is passed as numberToPreLoad on every check.
                loadMoreHelper.loadMoreIfNeeded(pageList, fragment.getAdapter(), 2);
            }
        }
    };

    public LoadMorePresenter(RecyclerContainer fragment) {
        this.fragment = fragment;
    }

    @Override
    protected final void onBind() {
        super.onBind();
        if (loadMoreHelper == null) {
            // recyclerView must already be set by the binder, since it is both given to the helper
            // and dereferenced below.
            loadMoreHelper = new LoadMoreHelper(recyclerView);
        }
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
    }
}
