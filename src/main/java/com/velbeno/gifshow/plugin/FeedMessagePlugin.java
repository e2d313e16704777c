/*
 * Declares plugin hooks that toggle a recycler fragment's divider, and set whether a recycler
 * adapter allows checking items and how many.
 */
package com.velbeno.gifshow.plugin;

import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.utility.plugin.Plugin;

public interface FeedMessagePlugin extends Plugin {

    void fragmentUpdateDivider(RecyclerFragment fragment, boolean showDivider);

    void adapterSetCheckable(RecyclerAdapter adapter, boolean checkable);

    void adapterSetCheckLimit(RecyclerAdapter adapter, int checkLimit);

}
