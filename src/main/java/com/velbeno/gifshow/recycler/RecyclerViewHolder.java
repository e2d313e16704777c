/*
 * Pairs a container view with one Presenter, which is created on that view in the constructor, and
 * a BaseBuilder of binding context. The package-private setters fill the builder with the
 * fragment, page list, layout position and extras before binding. ViewHolderBinder then exposes
 * these builder fields to binding targets.
 */
package com.velbeno.gifshow.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.Presenter;
import com.velbeno.gifshow.paging.DataList;

import java.util.Map;

public final class RecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * 1个viewHolder对应一个presenter实例
     */
    public final Presenter presenter;

    public final BaseBuilder params;

    public RecyclerViewHolder(View container, Presenter presenter) {
        super(container);
        this.presenter = presenter;
        this.presenter.create(container);
        this.params = new BaseBuilder();
    }

    /**
     * The page list is copied only when the fragment is the fragment package's RecyclerFragment;
     * otherwise pageList keeps whatever an earlier call left there.
     */
    final void setFragment(RecyclerFragment recyclerFragment) {
        this.params.fragment = recyclerFragment;
        if (recyclerFragment instanceof com.velbeno.gifshow.recycler.fragment.RecyclerFragment) {
            this.params.pageList = ((com.velbeno.gifshow.recycler.fragment.RecyclerFragment) recyclerFragment).getPageList();
        }
    }

    final void setPosition(int layoutPosition) {
        this.params.position = layoutPosition;
    }

    final void setExtras(Map<String, Object> extras) {
        this.params.extras = extras;
    }

    public static class BaseBuilder<T> {

        public Map<String, Object> extras;

        public int position;

        public FragmentHost fragment;

        /**
         * Unlike position, dataPosition has no setter on the holder; ViewHolderBinder writes it
         * through the DATA_POSITION accessor.
         */
        int dataPosition;

        public DataList<?, ?> pageList;

        public BaseBuilder() {
        }

        /**
         * Shallow copy: the extras map, pageList and fragment references are shared with the
         * source builder, so edits to the map show in both builders.
         */
        public BaseBuilder(BaseBuilder builder) {
            this.position = builder.position;
            this.dataPosition = builder.dataPosition;
            this.pageList = builder.pageList;
            this.fragment = builder.fragment;
            this.extras = builder.extras;
        }
    }
}
