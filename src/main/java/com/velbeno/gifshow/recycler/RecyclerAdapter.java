/*
 * Binds items from a PageList into PresenterViewHolder rows, each driven by a Presenter. The
 * page list reports loads through pageListListener. With a DiffCallback, the adapter routes changes
 * through its AsyncListDiffer, which diffs the old and new item lists on a shared background
 * executor; without one, it replaces the whole list and calls notifyDataSetChanged. On bind, each
 * holder's CallerContext is filled with the fragment, position, extras and payloads before the
 * presenter's bind receives the item, the context and any extra payloads. Presenters are collected
 * as holders are created and destroyed together when the adapter leaves its RecyclerView.
 */
package com.velbeno.gifshow.recycler;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.gifshow.recycler.R;
import com.kwai.async.Async;
import com.smile.gifmaker.mvps.Presenter;
import com.velbeno.gifshow.pagelist.FetchListener;
import com.velbeno.gifshow.pagelist.PageList;
import com.velbeno.gifshow.paging.DataList;
import com.velbeno.gifshow.paging.PageListener;
import com.velbeno.gifshow.recycler.diff.AdapterListUpdateCallback;
import com.velbeno.gifshow.recycler.diff.AsyncDifferConfig;
import com.velbeno.gifshow.recycler.diff.AsyncListDiffer;
import com.velbeno.gifshow.recycler.diff.DiffCallback;
import com.velbeno.gifshow.recycler.widget.BaseRecyclerAdapter;
import com.velbeno.retrofit.model.KwaiException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public abstract class RecyclerAdapter<T> extends BaseRecyclerAdapter<T, PresenterViewHolder> {
    /**
     * Created once and shared by every adapter instance; only the DiffCallback constructor hands it
     * to the diff configuration.
     */
    private static final ExecutorService executor = Async.newExecutor("recyclerAdapter");
    /**
     * Passed to presenters in place of a null item, so bind never receives null as its first
     * argument.
     */
    private static final Object placeholder = new Object();
    /**
     * Non-null only when the adapter is built with a DiffCallback; null selects the plain
     * full-redraw path in the load callbacks and in refreshList.
     */
    public AsyncListDiffer<T> diffDispatcher;
    /**
     * Each holder's presenter is added once in onCreateViewHolder, and insertion order is kept, so
     * detachPresenters destroys presenters in creation order.
     */
    private final Set<Presenter> presenters;
    /**
     * Never filled in this class; it stands in as the empty payload list when RecyclerView binds
     * without payloads.
     */
    private final List<Object> payloads;
    private FetchListener pageListListener;
    private PageList<?, T> pageList;
    protected FragmentHost<Fragment> fragment;
    /**
     * Whether setup seeds the rows with the items the data source already holds, so a list kept
     * from an earlier view shows before its next load.
     */
    public boolean hasInitialItems = true;
    /** When set and disabled, scrolling to the end of the list loads no further page. */
    public LoadMoreControl loadMoreControl;

    public static class LoadMoreControl {
        public boolean disabled;
    }
    private DataList<?, T> dataSource;
    /** Takes the data source's items each time one of its loads has been applied. */
    private final PageListener dataSourceListener = new PageListener() {
        @Override
        public void onFlags(boolean first, boolean fromCache) {
            if(!detached && dataSource != null) {
                setList(dataSource.copyItems());
            }
        }
    };
    private boolean detached;
    /**
     * The same map instance is handed to every holder's CallerContext, so a change made through
     * one context is seen by all rows.
     */
    private final Map<String, Object> extras;
    private final DiffCallback<T> diffConfig;

    /**
     * Uses the base default constructor and leaves diffDispatcher null. Finished loads therefore
     * end in setList plus notifyDataSetChanged, and onDataChanged does nothing.
     */
    public RecyclerAdapter() {
        this.presenters = new LinkedHashSet();
        this.payloads = new ArrayList<>();
        this.pageListListener = new FetchListener() {

            @Override
            public final void onFinishLoading(boolean isEmpty, boolean isFirstPage) {
                if(detached) {
                    return;
                } else if(diffDispatcher != null) {
                    refreshList(isEmpty);
                } else {
                    // Hands the page list's current items to the base adapter and redraws every
                    // row.
                    setList(pageList.getItems());
                    notifyDataSetChanged();
                }

            }

            @Override
            public final void onStartLoading(boolean isEmpty) {

            }

            @Override
            public final void onError(boolean isEmpty, Throwable throwable) {
                // Only this exception type is printed; every other error is dropped here.
                if(throwable instanceof KwaiException) {
                    throwable.printStackTrace();
                }

            }

            @Override
            public final void onDataChanged(boolean isEmpty) {
                // Without a dispatcher, in-place data changes do not reach this adapter.
                if(diffDispatcher != null) {
                    refreshList(isEmpty);
                }

            }
        };
        this.extras = new HashMap<>();
        this.diffConfig = null;
    }

    /**
     * Passes false to the base constructor, then builds an AsyncListDiffer from the given
     * DiffCallback. Updates post back to this adapter through AdapterListUpdateCallback, and diffs run
     * on the shared executor.
     */
    public RecyclerAdapter(@NonNull DiffCallback<T> config) {
        super(false);
        this.presenters = new LinkedHashSet();
        this.payloads = new ArrayList<>();
        // These are the same callbacks as in the no-argument constructor, but here diffDispatcher
        // is set, so finished loads and data changes go through refreshList.
        this.pageListListener = new FetchListener() {
            @Override
            public final void onFinishLoading(boolean isEmpty, boolean isFirstPage) {
                if(detached) {
                    return;
                } else if(diffDispatcher != null) {
                    refreshList(isEmpty);
                } else {
                    setList(pageList.getItems());
                    notifyDataSetChanged();
                }

            }

            @Override
            public final void onStartLoading(boolean isEmpty) {

            }

            @Override
            public final void onError(boolean isEmpty, Throwable throwable) {
                if(throwable instanceof KwaiException) {
                    throwable.printStackTrace();
                }

            }

            @Override
            public final void onDataChanged(boolean isEmpty) {
                if(diffDispatcher != null) {
                    refreshList(isEmpty);
                }

            }
        };
        this.extras = new HashMap<>();
        this.diffConfig = config;
        AdapterListUpdateCallback updateCallback = new AdapterListUpdateCallback(this);
        AsyncDifferConfig.Builder<T> builder = new AsyncDifferConfig.Builder<>(this.diffConfig);
        // Set before build(), so the built configuration diffs on the shared static executor.
        builder.backgroundThreadExecutor = executor;
        this.diffDispatcher = new AsyncListDiffer<>(updateCallback, builder.build(), this);
    }

    /**
     * Moves the listener from the previous page list to the new one, so only one list drives this
     * adapter. list must be non-null, because registerObserver is called on it directly.
     */
    public final void setPageList(PageList list) {
        if(this.pageList != null) {
            this.pageList.unregisterObserver(this.pageListListener);
        }

        this.pageList = list;
        this.pageList.registerObserver(this.pageListListener);
    }

    /**
     * isReset receives the isEmpty flag from the load callbacks; pageList must already be set.
     * Without a dispatcher, this method only redraws everything.
     */
    public final void refreshList(boolean isReset) {
        if(this.diffDispatcher == null) {
            this.notifyDataSetChanged();
            return;
        }
        // Reset path: adopts the page list's items wholesale and redraws all rows, with no diff
        // and no generation bump.
        if(isReset) {
            this.diffDispatcher.setListDirect(pageList.getItems());
            return;
        }
        // A new list instance is diffed against the current one on the background executor; the
        // same instance changed in place is not diffed, only the reset path picks such changes up.
        this.diffDispatcher.submitList(pageList.getItems());
    }

    /**
     * Hook for subclasses: a non-null result replaces the holder's own CallerContext in bind. This
     * base returns null, so the holder's context is used.
     */
    public PresenterViewHolder.CallerContext prepareCallerContext(PresenterViewHolder.CallerContext context) {
        return null;
    }

    @Override
    public void onViewRecycled(PresenterViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
        if(viewHolder != null && viewHolder.itemView != null) {
            // Clears the item and position tags set in bindHolder, so a recycled view carries no
            // stale row data.
            viewHolder.itemView.setTag(R.id.item_view_bind_data, null);
            viewHolder.itemView.setTag(R.id.item_view_position, null);
        }
    }


    @Override
    public void onBindViewHolder(PresenterViewHolder holder, int position) {
        // RecyclerView gave no payloads, so the holder binds with the empty list field.
        this.bindHolder(holder, position, this.payloads);
    }

    @Override
    public void onBindViewHolder(PresenterViewHolder holder, int position, List payloads) {
        this.bindHolder(holder, position, payloads);
    }



    /**
     * Fills the holder's reused CallerContext before calling prepareCallerContext, so an override
     * sees this bind's values.
     */
    private void bindHolder(PresenterViewHolder holder, int position, List<Object> payloads) {
        // The tags carry the raw item, which may be null, and the boxed position for code that
        // reads the view later.
        holder.itemView.setTag(R.id.item_view_bind_data, this.getItem(position));
        holder.itemView.setTag(R.id.item_view_position, Integer.valueOf(position));
        holder.bindItem(this.fragment);
        holder.setPosition(position);
        holder.setExtras(this.extras);
        holder.setPayloads(payloads);
        PresenterViewHolder.CallerContext callerContext = this.prepareCallerContext(holder.callerContext);
        Object item = this.getItem(position);
        if(item == null) {
            item = placeholder;
        }

        // Example: extra payloads [a, b] give bind(item, context, a, b); with none, bind gets just
        // the item and the context.
        ArrayList<Object> payloadsTemp = this.getPayloads(position, holder);
        if(payloadsTemp != null && !payloadsTemp.isEmpty()) {
            // Cloned so that inserting the item and the context does not alter the list returned
            // by getPayloads.
            ArrayList<Object> bindingArrayList = (ArrayList)payloadsTemp.clone();
            if(callerContext == null) {
                bindingArrayList.add(0, holder.callerContext);
            } else {
                bindingArrayList.add(0, callerContext);
            }

            // Inserted at index 0 after the context, so the item ends up first.
            bindingArrayList.add(0, item);
            holder.presenter.bind(bindingArrayList.toArray());
        } else {
            holder.presenter.bind(item, callerContext == null?holder.callerContext:callerContext);
        }
    }

    /**
     * Hook: null or an empty list means no extra bind arguments. By default it asks the
     * position-less form, which sees the position in the holder's context.
     */
    public ArrayList<Object> getPayloads(int pos, PresenterViewHolder holder) {
        return this.getPayloads(holder);
    }

    public ArrayList<Object> getPayloads(PresenterViewHolder holder) {
        return null;
    }

    /**
     * With a differ the rows come from its current list (the last one diffed in); otherwise from
     * the base adapter's own list.
     */
    @Override
    public T getItem(int position) {
        if(this.diffDispatcher == null) {
            return super.getItem(position);
        }
        List<T> current = this.diffDispatcher.getCurrentList();
        return position >= 0 && position < current.size() ? current.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return this.diffDispatcher == null ? super.getItemCount() : this.diffDispatcher.getCurrentList().size();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Destroys every created presenter and stops page list callbacks, so loads after detaching
        // no longer reach this adapter.
        this.detachPresenters();
        if(this.pageList != null) {
            this.pageList.unregisterObserver(this.pageListListener);
        }
        if(this.dataSource != null) {
            this.dataSource.removeListener(this.dataSourceListener);
        }
    }

    public final void detachPresenters() {
        Iterator iterator = this.presenters.iterator();
        while(iterator.hasNext()) {
            Presenter presenter = (Presenter)iterator.next();
            if(presenter != null) {
                presenter.destroy();
            }
        }

        // Cleared so that a second detach does not destroy the same presenters again.
        this.presenters.clear();
    }

    /**
     * The fragment is passed to each holder on bind; if it is a RecyclerFragment, its page list also
     * goes into the context.
     */
    public final void setHost(FragmentHost<Fragment> fragment) {
        this.fragment = fragment;
    }

    /**
     * Rows follow the given data source: each finished load replaces them with its items. The
     * listener moves from the previous source, as in setPageList.
     */
    public final void setDataSource(DataList<?, T> source) {
        if(this.dataSource != null) {
            this.dataSource.removeListener(this.dataSourceListener);
        }
        this.dataSource = source;
        if(source != null) {
            source.addListener(this.dataSourceListener);
        }
    }

    /**
     * With a differ the base list's changes are diffed into the rows (the differ notifies);
     * otherwise the base adapter redraws. Rows that show nothing yet take the list whole, as
     * refreshList's reset path does for an empty list: diffed in, they would be inserted above a
     * footer already laid out, and the list would open scrolled to its end.
     */
    @Override
    protected void onListChanged() {
        if(this.diffDispatcher != null && this.diffDispatcher.getCurrentList().isEmpty()
                && !this.diffDispatcher.isDiffing) {
            this.diffDispatcher.setListDirect(new ArrayList<>(this.getList()));
        } else if(this.diffDispatcher != null) {
            this.diffDispatcher.submitList(new ArrayList<>(this.getList()));
        } else {
            super.onListChanged();
        }
    }

    @Override
    public PresenterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PresenterViewHolder holder = this.createHolder(parent, viewType);
        // Registered for detachPresenters; the set ignores a presenter that is already present.
        this.presenters.add(holder.presenter);
        return holder;
    }

    /**
     * Each returned holder's constructor has already called presenter.create on its view.
     */
    protected abstract PresenterViewHolder createHolder(ViewGroup parent, int viewType);
}
