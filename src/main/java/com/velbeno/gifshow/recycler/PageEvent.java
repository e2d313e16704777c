/*
 * Mutable event value carrying an int type, the RecyclerHost it concerns and a clickable flag; the
 * two-argument constructor sets clickable to false.
 */
package com.velbeno.gifshow.recycler;

import androidx.annotation.NonNull;

public final class PageEvent {

    public int type;
    public boolean clickable;
    public RecyclerHost fragment;

    public PageEvent(int type, @NonNull RecyclerHost fragment) {
        this(type, fragment, false);
    }

    public PageEvent(int type, @NonNull RecyclerHost fragment, boolean clickable) {
        this.type = type;
        this.fragment = fragment;
        this.clickable = clickable;
    }

}
