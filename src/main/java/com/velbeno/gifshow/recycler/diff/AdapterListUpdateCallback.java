/*
 * Forwards each ListUpdateCallback event unchanged to the matching range notification on the
 * wrapped adapter, so a dispatched DiffUtil result becomes item-level inserts, removals, moves and
 * changes rather than a full rebind.
 */
package com.velbeno.gifshow.recycler.diff;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

public final class AdapterListUpdateCallback implements ListUpdateCallback {

    @NonNull
    private final RecyclerView.Adapter adapter;

    /**
     * Positions reach the adapter unchanged, so they must already be in that adapter's own
     * position space.
     */
    public AdapterListUpdateCallback(@NonNull RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onInserted(int position, int count) {
        this.adapter.notifyItemRangeInserted(position, count);
    }

    @Override
    public final void onRemoved(int position, int count) {
        this.adapter.notifyItemRangeRemoved(position, count);
    }

    @Override
    public final void onMoved(int fromPosition, int toPosition) {
        this.adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public final void onChanged(int position, int count, Object payload) {
        // The payload is passed through untouched; a null payload makes RecyclerView rebind those
        // items in full.
        this.adapter.notifyItemRangeChanged(position, count, payload);
    }
}
