/*
 * Keeps an adapter's list in step with submitted lists. A first list or a null list is applied at
 * once, as one insert or one removal. A replacement list is diffed on the background executor, and
 * the result is applied and dispatched through the main-thread executor. A generation counter,
 * bumped by every real submit and by setListDirect, lets a finished diff apply only if no later
 * list has arrived. Apart from isDiffing the fields are plain, so that check relies on submitList
 * and setListDirect running on the same thread the main-thread executor posts to.
 */
package com.velbeno.gifshow.recycler.diff;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public final class AsyncListDiffer<T> {
    private final RecyclerView.Adapter adapter;

    @Nullable
    List<T> currentList;
    /**
     * Set when a background diff starts and cleared when that diff is applied or setListDirect
     * drops it; a superseded diff leaves it true until a later one is applied.
     */
    public volatile boolean isDiffing;
    /**
     * Last generation handed out. A background diff keeps its own number and applies only if this
     * counter still matches. Example: submit A (generation 1, diff starts), then B (generation 2);
     * A's result sees 2 and is dropped, B's sees 2 and is applied.
     */
    int maxScheduledGeneration;
    @NonNull
    List<T> readOnlyList = Collections.emptyList();
    final ListUpdateCallback listUpdateCallback;

    private final AsyncDifferConfig<T> config;

    public AsyncListDiffer(@NonNull ListUpdateCallback listUpdateCallback2, @NonNull AsyncDifferConfig<T> asyncDifferConfig, @NonNull RecyclerView.Adapter adapter2) {
        this.listUpdateCallback = listUpdateCallback2;
        this.config = asyncDifferConfig;
        this.adapter = adapter2;
    }

    @NonNull
    public final List<T> getCurrentList() {
        return this.readOnlyList;
    }

    public final void submitList(final List<T> list) {
        // Identity check: resubmitting the same list object does nothing, even if its contents
        // were changed in place, and does not bump the generation.
        if (list != this.currentList) {
            final int generation = this.maxScheduledGeneration + 1;
            this.maxScheduledGeneration = generation;
            // Reached only while currentList is non-null, since a null submitted over a null
            // current list returns at the identity check; the whole old size is removed in one
            // event.
            if (list == null) {
                this.listUpdateCallback.onRemoved(0, this.currentList.size());
                this.currentList = null;
                this.readOnlyList = Collections.emptyList();
            } else if (this.currentList == null) {
                this.listUpdateCallback.onInserted(0, list.size());
                this.currentList = list;
                this.readOnlyList = Collections.unmodifiableList(list);
            } else {
                this.isDiffing = true;
                // The old list is captured now, and the diff reads both lists while it runs on
                // another thread, so neither list may be changed until the result is applied.
                final List<T> cur = this.currentList;
                this.config.getBackgroundThreadExecutor().execute(new Runnable() {
                    @Override
                    public final void run() {
                        // Runs on the background executor, so the configured DiffCallback
                        // comparisons are called off the main thread.
                        final DiffUtil.DiffResult calculateDiff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                            @Override
                            public final int getOldListSize() {
                                return cur.size();
                            }

                            @Override
                            public final int getNewListSize() {
                                return list.size();
                            }

                            @Override
                            public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                                return AsyncListDiffer.this.config.getDiffCallback().areItemsTheSame(cur.get(oldItemPosition), list.get(newItemPosition));
                            }

                            @Override
                            public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                                return AsyncListDiffer.this.config.getDiffCallback().areContentsTheSame(cur.get(oldItemPosition), list.get(newItemPosition));
                            }
                        });
                        AsyncListDiffer.this.config.mainThreadExecutor.execute(new Runnable() {
                            @Override
                            public final void run() {
                                // a diff is applied only if no newer list was submitted meanwhile
                                if (AsyncListDiffer.this.maxScheduledGeneration == generation) {
                                    AsyncListDiffer<T> differ = AsyncListDiffer.this;
                                    List<T> newList = list;
                                    DiffUtil.DiffResult diffResult = calculateDiff;
                                    // The state is swapped before dispatching, so code reacting to
                                    // the dispatched events already reads the new list through
                                    // getCurrentList.
                                    differ.currentList = newList;
                                    differ.readOnlyList = Collections.unmodifiableList(newList);
                                    diffResult.dispatchUpdatesTo(differ.listUpdateCallback);
                                    differ.isDiffing = false;
                                }
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Bypasses diffing and bumps the generation, so a pending diff is dropped instead of
     * overwriting this list afterwards.
     */
    public final void setListDirect(List<T> list) {
        this.maxScheduledGeneration++;
        this.isDiffing = false;
        this.currentList = list;
        this.readOnlyList = Collections.unmodifiableList(list);
        // The adapter is told to rebind everything, and listUpdateCallback receives no events from
        // this path.
        this.adapter.notifyDataSetChanged();
    }
}
