/*
 * Holds one row's view, its Presenter and a CallerContext that the adapter refills on every
 * bind. The presenter is created against the view once, in the constructor. bindItem, setPosition,
 * setExtras and setPayloads then update the same context instance before each bind, so the context
 * carries the latest values rather than being a fresh object.
 */
package com.velbeno.gifshow.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.Presenter;
import com.velbeno.gifshow.page.PageList;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class PresenterViewHolder extends RecyclerView.ViewHolder {

    public final Presenter presenter;
    public final PresenterViewHolder.CallerContext callerContext;

    public PresenterViewHolder(View view, Presenter presenter) {
        super(view);
        this.presenter = presenter;
        presenter.create(view);
        this.callerContext = new PresenterViewHolder.CallerContext();
    }

    final void bindItem(FragmentHost item) {
        this.callerContext.fragment = item;
        // pageList is updated only for a page-list RecyclerFragment; otherwise it keeps whatever an
        // earlier bind left there, or null.
        if(item instanceof com.velbeno.gifshow.recycler.page.RecyclerFragment) {
            this.callerContext.pageList = ((com.velbeno.gifshow.recycler.page.RecyclerFragment)item).getPageList();
        }

    }

    final void setPosition(int position) {
        this.callerContext.adapterPosition = position;
    }

    final void setExtras(Map<String, Object> extras) {
        this.callerContext.extras = extras;
    }

    final void setPayloads(List<Object> payloads) {
        // Wrapped read-only, so presenters cannot change RecyclerView's payload list through the
        // context.
        this.callerContext.payloads = Collections.unmodifiableList(payloads);
    }

    public static class CallerContext<T> {
        public int adapterPosition;
        /**
         * The holder never sets this; it is written through the DATA_POSITION accessor.
         */
        int dataPosition;
        public PageList<?,?> pageList;
        public FragmentHost fragment;
        public Map<String, Object> extras;
        List<Object> payloads;




        public CallerContext() {
        }

        /**
         * A shallow copy: extras, payloads, pageList and fragment are shared with the source
         * context.
         */
        public CallerContext(PresenterViewHolder.CallerContext caller) {
            this.adapterPosition = caller.adapterPosition;
            this.dataPosition = caller.dataPosition;
            this.pageList = caller.pageList;
            this.fragment = caller.fragment;
            this.extras = caller.extras;
            this.payloads = caller.payloads;
        }
    }
}
