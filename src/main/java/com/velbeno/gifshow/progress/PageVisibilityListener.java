/*
 * Callbacks FragmentListAdapter sends as a page becomes or stops being primary.
 */
package com.velbeno.gifshow.progress;

public interface PageVisibilityListener {
    void onPageSelected2();

    void onPageUnselected();
}
