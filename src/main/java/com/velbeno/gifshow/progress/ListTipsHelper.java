/*
 * Drives loading, empty and error tips for a recycler list by implementing LoadStateListener.
 * Empty, failed and full-screen loading tips are drawn over the recycler view by TipsHelper. A
 * small loading view inside a footer container shows for loads that are not auto refreshes. The
 * public constructor reads the fragment's recycler view, isTouchEnabled flag and header-footer
 * adapter, and keeps the fragment as the retry target. The no-more tips are no-ops.
 */
package com.velbeno.gifshow.progress;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.gifshow.resource.ResourceIds.WidgetIds;
import com.velbeno.gifshow.page.callback.PageCallback;
import com.velbeno.gifshow.recycler.LoadStateListener;
import com.velbeno.gifshow.recycler.RecyclerContainer;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;
import com.velbeno.gifshow.recycler.widget.HeaderFooterAdapter;
import com.velbeno.gifshow.tips.TipsHelper;
import com.velbeno.gifshow.tips.TipsType;
import com.velbeno.gifshow.widget.LoadingView;
import com.velbeno.retrofit.model.KwaiException;

public final class ListTipsHelper implements LoadStateListener {
    /**
     * Set from isTouchEnabled(); when true, auto-refresh loads show no full-screen LOADING tip.
     */
    private final boolean showTipsLoading;

    protected final View rootView;
    protected LoadingView loadingView;
    protected HeaderFooterAdapter listContainer;

    //loadingView的外层容器
    protected LinearLayout loadingContainer;

    private PageCallback retryHandler;
    protected RecyclerFragment retryCallback;

    /**
     * The fragment must be both a RecyclerContainer and a PageCallback, so it can serve as the
     * list source and as the retry handler.
     */
    public <T extends RecyclerContainer & PageCallback> ListTipsHelper(T fragment) {
        this(fragment.getRecyclerView(), fragment.isTouchEnabled(), fragment.getHeaderFooterAdapter());
        if (fragment instanceof RecyclerContainer) {
            retryHandler = fragment;
        }
    }

    /**
     * The footer is built and attached once, here; each new helper adds another footer to the same
     * adapter.
     */
    private ListTipsHelper(RecyclerView rootView, boolean showTouchGuide, HeaderFooterAdapter listContainer) {
        this.rootView = rootView;
        this.showTipsLoading = showTouchGuide;
        this.listContainer = listContainer;
        Context context = rootView.getContext();
        loadingView = new LoadingView(this.rootView.getContext());
        loadingView.configure(true, null);
        // Starts INVISIBLE, so the footer keeps its height until the first hideLoading sets it
        // GONE.
        loadingView.setVisibility(View.INVISIBLE);
        loadingContainer = new LinearLayout(context);
        loadingContainer.addView(loadingView);
        listContainer.addFooterView(loadingContainer);
    }

    @Override
    public final void showEmpty() {
        // Loading is hidden first so the footer spinner and the empty tip never show together.
        hideLoading();
        TipsHelper.showTips(rootView, TipsType.EMPTY);
    }

    @Override
    public final void hideEmpty() {
        TipsHelper.hideTips(rootView, new TipsType[]{TipsType.EMPTY});
    }

    @Override
    public final void showNoMoreTips() {
    }

    @Override
    public final void hideNoMoreTips() {
    }

    @Override
    public final void showLoading(boolean isAutoRefresh) {
        // Stale empty and failed tips are removed before any loading indicator appears.
        hideEmpty();
        TipsHelper.hideTips(rootView, new TipsType[]{TipsType.LOADING_FAILED});
        // An auto refresh gets the full-screen LOADING tip, unless showTipsLoading is set; any
        // other load shows only the footer spinner.
        if (isAutoRefresh) {
            if (!showTipsLoading) {
                TipsHelper.showTips(rootView, TipsType.LOADING);
            }
        } else {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void hideLoading() {
        TipsHelper.hideTips(rootView, new TipsType[]{TipsType.LOADING});
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public final void showError(boolean empty, Throwable err) {
        // KwaiException errors with code 13 return at once and leave the current tips as they are.
        if ((err instanceof KwaiException) && ((KwaiException) err).mErrorCode == 13) {
            return;
        }
        hideEmpty();
        String errorMsg = null;
        if (err instanceof KwaiException) {
            errorMsg = ((KwaiException) err).mErrorMessage;
        }
        // The failed tip appears only when empty is true and the wrapped adapter has 0 items; for
        // example empty=true with 5 items shows nothing beyond hiding the empty tip.
        if (!empty || this.listContainer.wrappedAdapter.getItemCount() != 0) {
        } else {
            View view = TipsHelper.showTips(this.rootView, TipsType.LOADING_FAILED);
            view.findViewById(WidgetIds.retry_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // A retry goes to retryCallback when it is set, otherwise to the fragment
                    // given to the constructor.
                    if (ListTipsHelper.this.retryCallback != null) {
                        ListTipsHelper.this.retryCallback.dispatchEvent();
                    } else if (ListTipsHelper.this.retryHandler != null) {
                        ListTipsHelper.this.retryHandler.dispatchEvent();
                    }
                }
            });
            // The layout's default description is kept unless the KwaiException carried a
            // non-empty message.
            if (TextUtils.isEmpty(errorMsg)) {
                return;
            }
                ((TextView) view.findViewById(WidgetIds.description)).setText(errorMsg);
            }
        }
}
