/*
 * Shows the "clear search history" row and, when the row is clicked anywhere, asks the injected
 * SearchActionListener to clear the history.
 */
package com.velbeno.gifshow.tube2.search.history;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.widget.search.SearchActionListener;

public class TubeClearHistoryPresenter extends PresenterV2 {

    @BindView(TubeResources.IdRes.clear_text)
    TextView mClearText;

    SearchActionListener clickListener;

    @Override
    protected final void onBind() {
        super.onBind();
        mClearText.setText(TubeResources.StringRes.clear_search_history);
    }

    @OnClick(TubeResources.IdRes.item_root)
    void onClearSearchHistoryClick() {
        // clickListener comes from ClearHistoryInjector. It must be injected before the row is
        // clicked, or this call throws NullPointerException.
        clickListener.clearHistory();
    }
}
