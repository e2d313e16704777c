/*
 * Binds items from a PageList into PresenterViewHolder rows, each driven by an MvpsPresenter. The
 * page list reports loads through pageListListener. With a ListDiffer, the adapter routes changes
 * through its DiffDispatcher, which diffs the old and new item lists on a shared background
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
import com.smile.gifmaker.mvps.MvpsPresenter;
import com.velbeno.gifshow.pagelist.FetchListener;
import com.velbeno.gifshow.pagelist.PageList;
import com.velbeno.gifshow.recycler.diff.AdapterUpdateCallback;
import com.velbeno.gifshow.recycler.diff.DiffConfig;
import com.velbeno.gifshow.recycler.diff.DiffDispatcher;
import com.velbeno.gifshow.recycler.diff.DiffDispatcher$1;
import com.velbeno.gifshow.recycler.diff.DiffNotifier;
import com.velbeno.gifshow.recycler.diff.ListDiffer;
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

public abstract class RecyclerAdapter<T> extends BaseRecyclerAdapter {
    /**
     * Created once and shared by every adapter instance; only the ListDiffer constructor hands it
     * to the diff configuration.
     */
    private static final ExecutorService executor = Async.newExecutor("recyclerAdapter");
    /**
     * Passed to presenters in place of a null item, so bind never receives null as its first
     * argument.
     */
    private static final Object placeholder = new Object();
    /**
     * Non-null only when the adapter is built with a ListDiffer; null selects the plain
     * full-redraw path in the load callbacks and in refreshList.
     */
    public DiffDispatcher<T> diffDispatcher;
    /**
     * Each holder's presenter is added once in onCreateViewHolder, and insertion order is kept, so
     * detachPresenters destroys presenters in creation order.
     */
    private final Set<MvpsPresenter> presenters;
    /**
     * Never filled in this class; it stands in as the empty payload list when RecyclerView binds
     * without payloads.
     */
    private final List<Object> payloads;
    private FetchListener pageListListener;
    private PageList<?, T> pageList;
    protected RecyclerFragment<T, Fragment> fragment;
    private boolean detached;
    /**
     * The same map instance is handed to every holder's CallerContext, so a change made through
     * one context is seen by all rows.
     */
    private final Map<String, Object> extras;
    private final ListDiffer<T> diffConfig;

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
     * Passes false to the base constructor, then builds a DiffDispatcher from the given
     * ListDiffer. Updates post back to this adapter through AdapterUpdateCallback, and diffs run
     * on the shared executor.
     */
    public RecyclerAdapter(@NonNull ListDiffer<T> config) {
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
        AdapterUpdateCallback updateCallback = new AdapterUpdateCallback(this);
        DiffConfig.DiffConfigBuilder<T> builder = new DiffConfig.DiffConfigBuilder<>(this.diffConfig);
        // Set before build(), so the built configuration diffs on the shared static executor.
        builder.backgroundExecutor = executor;
        DiffConfig configbuild = builder.build();
        this.diffDispatcher = new DiffDispatcher<>(updateCallback, configbuild, this);
        // Assigned after the dispatcher exists, since the notifier wraps it.
        this.diffNotifier = new DiffNotifier<>(this.diffDispatcher);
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
            DiffDispatcher<T> dispatcher = this.diffDispatcher;
            dispatcher.readOnlyList = Collections.unmodifiableList(dispatcher.list = pageList.getItems());
            dispatcher.adapter.notifyDataSetChanged();
            return;
        }
        DiffDispatcher<T> dispatcher = this.diffDispatcher;
        List<T> newList = pageList.getItems();
        // Compared by identity. If the page list returns the same List instance after changing it
        // in place, nothing is diffed or notified here; only the reset path picks up such changes.
        if(newList != dispatcher.list) {
            // Bumped on every change of list instance, including the null cases below, and handed
            // to the background task, so a diff submitted earlier carries an older number than the
            // current one.
            int generation = ++dispatcher.generation;
            if(newList == null) {
                // Example: an old list of 5 items and a null new list report onRemoved(0, 5) and
                // leave an empty read-only view.
                dispatcher.updateCallback.onRemoved(0, dispatcher.list.size());
                dispatcher.list = null;
                dispatcher.readOnlyList = Collections.emptyList();
                return;
            }
            if(dispatcher.list == null) {
                // First list: all items are inserted at once, for example onInserted(0, 3) for
                // three items, with no diff needed.
                dispatcher.updateCallback.onInserted(0, newList.size());
                dispatcher.list = newList;
                dispatcher.readOnlyList = Collections.unmodifiableList(newList);
                return;
            }
            // Marked before submission; dispatcher.list still holds the old list until the
            // background task delivers its result.
            dispatcher.diffing = true;
            List<T> oldList = dispatcher.list;
            // Diff the old and new lists on the background executor
            dispatcher.config.backgroundExecutor.execute(new DiffDispatcher$1(dispatcher, oldList, newList, generation));
        }

    }

    /**
     * Hook for subclasses: a non-null result replaces the holder's own CallerContext in bind. This
     * base returns null, so the holder's context is used.
     */
    public PresenterViewHolder.CallerContext prepareCallerContext(PresenterViewHolder.CallerContext context) {
        return null;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The cast assumes every holder came from createHolder.
        PresenterViewHolder viewHolder = (PresenterViewHolder)holder;
        super.onViewRecycled(viewHolder);
        if(viewHolder != null && viewHolder.itemView != null) {
            // Clears the item and position tags set in bindHolder, so a recycled view carries no
            // stale row data.
            viewHolder.itemView.setTag(R.id.item_view_bind_data, null);
            viewHolder.itemView.setTag(R.id.item_view_position, null);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView gave no payloads, so the holder binds with the empty list field.
        this.bindHolder((PresenterViewHolder)holder, position, this.payloads);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        this.bindHolder((PresenterViewHolder)holder, position, payloads);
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
        ArrayList<Object> payloadsTemp = this.getExtraPayloads(position, holder);
        if(payloadsTemp != null && !payloadsTemp.isEmpty()) {
            // Cloned so that inserting the item and the context does not alter the list returned
            // by getExtraPayloads.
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
     * Hook: null or an empty list means no extra bind arguments.
     */
    public ArrayList<Object> getExtraPayloads(int pos, PresenterViewHolder holder) {
        return null;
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

    }

    public final void detachPresenters() {
        Iterator iterator = this.presenters.iterator();
        while(iterator.hasNext()) {
            MvpsPresenter presenter = (MvpsPresenter)iterator.next();
            if(presenter != null) {
                presenter.destroy();
            }
        }

        // Cleared so that a second detach does not destroy the same presenters again.
        this.presenters.clear();
    }

    /**
     * The fragment is passed to each holder on bind; if it is an ExtraItem, its page list also
     * goes into the context.
     */
    public final void setFragment(RecyclerFragment<T, Fragment> fragment) {
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PresenterViewHolder holder = this.createHolder(parent, viewType);
        // Registered for detachPresenters; the set ignores a presenter that is already present.
        this.presenters.add(holder.presenter);
        return holder;
    }

    /**
     * Each returned holder's constructor has already called presenter.create on its view.
     */
    public abstract PresenterViewHolder createHolder(ViewGroup parent, int viewType);
}
