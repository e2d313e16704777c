/*
 * While bound, watches the injected adapter and, whenever items change, are inserted or are moved,
 * starts each affected item that implements Syncable syncing with the fragment's lifecycle. onBind
 * builds the observer when none exists and registers it on the adapter. onUnbind unregisters it
 * and drops it. The adapter and fragment fields, set for example by AdapterSyncBinder, must be
 * non-null before onBind, because the observer captures them when it is created and dereferences
 * them on every event.
 */
package com.velbeno.gifshow.recycler.presenter;

import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifmaker.mvps.utils.sync.Syncable;
import com.velbeno.gifshow.recycler.FragmentHost;
import com.velbeno.gifshow.recycler.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AdapterSyncPresenter extends PresenterV2 {

    RecyclerAdapter adapter;
    FragmentHost fragment;

    private RecyclerView.AdapterDataObserver observer;
    /**
     * The public constructor passes null, so items built through it receive a null scheduler in
     * startSyncWithFragment.
     */
    private final io.reactivex.functions.Consumer scheduler;

    public AdapterSyncPresenter() {
        this(null);
    }

    private AdapterSyncPresenter(io.reactivex.functions.Consumer scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    protected final void onBind() {
        super.onBind();
        // The observer is built again on each bind after an unbind, so it uses the adapter,
        // fragment and scheduler supplied for the current bind.
        if (observer == null) {
            // the observer keeps the adapter, fragment and scheduler it was created with
            final RecyclerAdapter adapter = this.adapter;
            final FragmentHost fragment = this.fragment;
            final io.reactivex.functions.Consumer scheduler = this.scheduler;
            observer = new RecyclerView.AdapterDataObserver() {
                @Override
                public final void onChanged() {
                    super.onChanged();
                    // onChanged carries no range, so the whole list is synced, from position 0 up
                    // to the adapter's current item count.
                    syncItems(0, adapter.getItemCount());
                }

                @Override
                public final void onItemRangeChanged(int positionStart, int itemCount) {
                    super.onItemRangeChanged(positionStart, itemCount);
                    syncItems(positionStart, itemCount);
                }

                @Override
                public final void onItemRangeChanged(int positionStart, int itemCount,
                                                     Object payload) {
                    super.onItemRangeChanged(positionStart, itemCount, payload);
                    syncItems(positionStart, itemCount);
                }

                @Override
                public final void onItemRangeInserted(int positionStart, int itemCount) {
                    super.onItemRangeInserted(positionStart, itemCount);
                    syncItems(positionStart, itemCount);
                }

                @Override
                public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                    // Only the destination range is synced after a move: moving 2 items from
                    // position 5 to 9 syncs positions 9 and 10.
                    syncItems(toPosition, itemCount);
                }

                private void syncItems(int start, int count) {
                    // The loop walks a snapshot of the adapter's items, so changes made to the
                    // adapter's list while the loop runs do not alter the positions being visited.
                    List<Object> items = new ArrayList<>(adapter.getItems());
                    // The range is clamped to the snapshot: start 8 and count 5 on 10 items gives
                    // end 10, so only positions 8 and 9 are synced, and a negative start begins at
                    // 0.
                    int end = Math.min(start + count, items.size());
                    for (int i = Math.max(0, start); i < end; i++) {
                        Object item = items.get(i);
                        // Items that are not Syncable are skipped without error; each Syncable
                        // item gets the lifecycle of the fragment captured when the observer was
                        // built.
                        if (item instanceof Syncable) {
                            ((Syncable) item)
                                    .startSyncWithFragment(fragment.lifecycle(), scheduler);
                        }
                    }
                }
            };
        }
        // The adapter field must be non-null here, since registration happens on every bind.
        adapter.registerAdapterDataObserver(observer);
    }

    @Override
    protected final void onUnbind() {
        super.onUnbind();
        if (observer != null) {
            try {
                // RecyclerView's observable throws IllegalStateException for an observer that is
                // not registered; catching it lets unbind still clear the observer field.
                adapter.unregisterAdapterDataObserver(observer);
            } catch (IllegalStateException e) {
                // Swallow this
            }
            observer = null;
        }
    }
}
