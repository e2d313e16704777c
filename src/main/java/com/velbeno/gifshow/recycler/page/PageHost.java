package com.velbeno.gifshow.recycler.page;

/**
 * Marks a fragment whose list is driven by a {@link com.velbeno.gifshow.page.PageList}, such as
 * {@link RecyclerFragment}.
 */
public interface PageHost {
}
