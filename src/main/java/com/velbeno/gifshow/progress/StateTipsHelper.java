/*
 * Shows empty, loading and error states for a paged list inside a StateViewContainer. It also adds
 * a footer FrameLayout, holding a loading view and an end view, to the header-footer adapter. Of
 * the two public constructors, one keeps a RecyclerFragment as listPresenter and the other keeps
 * the container's adapter as pageStatus. showLoading checks emptiness on whichever was set.
 * Showing any state clears the container first, so at most one state view is visible, and retry
 * after an error refreshes the DataList.
 */
package com.velbeno.gifshow.progress;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kuaishou.gifshow.resource.ResourceIds.LayoutIds;
import com.kuaishou.gifshow.resource.ResourceIds.WidgetIds;
import com.velbeno.gifshow.paging.DataList;
import com.velbeno.gifshow.recycler.LoadStateListener;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.recycler.RecyclerContainer;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;
import com.velbeno.gifshow.recycler.widget.HeaderFooterAdapter;
import com.velbeno.gifshow.tips.StateViewContainer;
import com.velbeno.gifshow.tips.TipsType;
import com.velbeno.gifshow.widget.LoadingView;
import com.velbeno.retrofit.model.KwaiException;
import com.velbeno.utility.ViewUtils;

import com.velbeno.gifshow.page.callback.PageCallback;

public class StateTipsHelper implements LoadStateListener {
    protected View emptyView;
    protected View endView;
    protected LoadingView loadingView;
    /**
     * Each public constructor sets either listPresenter or pageStatus, and showLoading checks
     * listPresenter first.
     */
    protected RecyclerFragment listPresenter;
    /**
     * The page list: showError reads its emptiness, and the retry button calls refresh on it.
     */
    private DataList pageEventHelper;
    @NonNull
    protected StateViewContainer stateContainer;
    protected RecyclerAdapter pageStatus;

    protected FrameLayout container;
    private final boolean stateViewEnabled;

    /**
     * 基于RecyclerFragment使用
     */
    public StateTipsHelper(@NonNull RecyclerFragment<?> listPresenter) {
        this(listPresenter.getStateViewContainer(), listPresenter.getHeaderFooterAdapter(),
                listPresenter.getPageList(), listPresenter.isTouchEnabled());
        this.listPresenter = listPresenter;
    }


    public <T extends RecyclerContainer & PageCallback> StateTipsHelper(@NonNull T fragment) {
        this(fragment.getStateViewContainer(), fragment.getHeaderFooterAdapter(),
                fragment.getPageList(), fragment.isTouchEnabled());
        pageStatus = fragment.getAdapter();
    }

    private StateTipsHelper(@NonNull StateViewContainer stateViewContainer,
                            HeaderFooterAdapter adapter,
                            DataList pageEventHelper,
                            boolean stateViewEnabled) {
        this.stateContainer = stateViewContainer;
        this.stateViewEnabled = stateViewEnabled;
        this.pageEventHelper = pageEventHelper;
        LoadingView loadingView = new LoadingView(this.stateContainer.getContext());

        loadingView.configure(true, null);
        loadingView.setVisibility(View.INVISIBLE);

        // The end view is added to the footer but stays INVISIBLE; nothing in this class shows it,
        // and showNoMoreTips is an overridable no-op.
        View endView = ViewUtils.inflate(stateContainer, LayoutIds.tube_end_item);
        endView.setVisibility(View.INVISIBLE);

        this.loadingView = loadingView;
        this.endView = endView;
        container = new FrameLayout(this.stateContainer.getContext());
        container.addView(this.loadingView);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; the two children overlap in
        // the FrameLayout.
        container.addView(this.endView, -1, -2);
        adapter.addFooterView(container);
    }

    @Override
    public void showEmpty() {
        hideLoading();
        stateContainer.showView(getEmptyView());
    }

    /**
     * Inflated once on first use and then reused; subclasses can override it to supply a different
     * empty view.
     */
    protected View getEmptyView() {
        if (this.emptyView == null) {
            this.emptyView = ViewUtils.inflate(stateContainer, TipsType.EMPTY.mLayoutRes);
        }
        return this.emptyView;
    }

    @Override
    public final void hideEmpty() {
        // Clearing removes whatever state view is in the container, whether it shows empty,
        // loading or error.
        stateContainer.clear();
    }

    @Override
    public void showNoMoreTips() { }

    @Override
    public final void hideNoMoreTips() { }

    @Override
    public void showLoading(boolean isAutoRefresh) {
        stateContainer.clear();
        // On an auto refresh the full loading view appears only while the list has no items, so
        // existing items stay visible; other loads show the footer spinner.
        if (isAutoRefresh) {
            boolean itemEmpty;
            if (listPresenter != null) {
                itemEmpty = listPresenter.getAdapter().isEmpty();
            } else {
                itemEmpty = pageStatus.isEmpty();
            }
            if (itemEmpty) {
                // A fresh loading view is inflated on every call, not cached like the empty view.
                stateContainer.showView(ViewUtils.inflate(stateContainer, TipsType.TUBE_LOADING.mLayoutRes));
            }
        } else {
            this.loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void hideLoading() {
        stateContainer.clear();
        // INVISIBLE keeps the footer's height, so the list does not jump when loading ends.
        this.loadingView.setVisibility(View.INVISIBLE);
    }

    protected View getLoadingFailedView() {
        return ViewUtils.inflate(stateContainer, TipsType.LOADING_FAILED.mLayoutRes);
    }

    @Override
    public void showError(boolean isAutoRefresh, Throwable err) {
        // KwaiException errors with code 13 are ignored, and the current state stays as it is.
        if ((err instanceof KwaiException) && ((KwaiException) err).mErrorCode == 13) {
            return;
        }
        hideEmpty();
        hideLoading();
        String errorMsg = null;
        if (err instanceof KwaiException) {
            errorMsg = ((KwaiException) err).mErrorMessage;
        }
        // The failed view appears only on an auto refresh with an empty DataList; for example a
        // failed load-more on a non-empty list just clears the indicators.
        if (isAutoRefresh && pageEventHelper.isEmpty()) {
            View view = getLoadingFailedView();
            View btnRetry = view.findViewById(WidgetIds.retry_btn);
            // The null checks allow an overridden getLoadingFailedView whose layout lacks a retry
            // button or description.
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        pageEventHelper.refresh();
                    }
                });
            }
            if (!TextUtils.isEmpty(errorMsg) && view.findViewById(WidgetIds.description) != null) {
                ((TextView) view.findViewById(WidgetIds.description)).setText(errorMsg);
            }
            stateContainer.showView(view);
        }
    }
}
