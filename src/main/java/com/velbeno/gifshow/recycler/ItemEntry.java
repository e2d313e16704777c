/*
 * A plain mutable record that pairs a position with a RecyclerFragment and an enabled flag.
 */
package com.velbeno.gifshow.recycler;

import androidx.annotation.NonNull;

public final class ItemEntry {

    public int position;
    public boolean enabled;
    public RecyclerFragment item;

    public ItemEntry(int position, @NonNull RecyclerFragment item) {
        // When no flag is given, enabled starts as false.
        this(position, item, false);
    }

    public ItemEntry(int position, @NonNull RecyclerFragment item, boolean enabled) {
        this.position = position;
        this.item = item;
        this.enabled = enabled;
    }
}
