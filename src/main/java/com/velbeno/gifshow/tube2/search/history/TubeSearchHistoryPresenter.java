/*
 * Binds one search-history row: it shows the saved word, picks an icon from the entry's header id,
 * and attaches SearchHistoryDeleteListener to the close icon and SearchHistoryItemClickListener to
 * the row. SearchHistoryInjector fills every field except the views. Both listeners keep a
 * reference to this presenter and read its fields when clicked, so they act on whatever has been
 * injected by then.
 */
package com.velbeno.gifshow.tube2.search.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.inject.InjectRef;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.recycler.FragmentHost;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.widget.search.SearchActionListener;
import com.velbeno.gifshow.widget.search.SearchHistoryData;

public class TubeSearchHistoryPresenter extends PresenterV2 {

    @BindView(TubeResources.IdRes.history_name)
    TextView mHistoryNameView;

    @BindView(TubeResources.IdRes.history_icon)
    ImageView mHistoryIcon;

    @BindView(TubeResources.IdRes.close)
    ImageView mCloseIcon;

    @BindView(TubeResources.IdRes.item_root)
    View mItemRoot;

    /**
     * Holds the row's adapter position, which the delete listener reads at click time.
     */
    public InjectRef<Integer> adapterPosition;

    RecyclerAdapter adapter;

    public FragmentHost fragment;

    SearchActionListener clickListener;

    public PageList<?, SearchHistoryData> pageList;

    SearchHistoryData history;

    @Override
    protected final void onBind() {
        this.mHistoryNameView.setText(this.history.mSearchWord);
        // Header id 1 gets the big search icon; every other value gets the normal history icon.
        if (this.history.mHeaderId == 1) {
            this.mHistoryIcon.setImageResource(TubeResources.DrawableRes.search_icon_big_search);
        } else {
            this.mHistoryIcon.setImageResource(TubeResources.DrawableRes.search_icon_history_normal);
        }
        // The binding treats the close icon and row root as optional, so either may be null; each
        // listener is attached only when its view exists.
        if (this.mCloseIcon != null) {
            this.mCloseIcon.setOnClickListener(new SearchHistoryDeleteListener(this));
        }
        if (this.mItemRoot != null) {
            this.mItemRoot.setOnClickListener(new SearchHistoryItemClickListener(this));
        }
    }
}
