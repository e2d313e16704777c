/*
 * Drops any click that comes within one second of the last accepted click, clears the animation on
 * the held view, then passes the click to the subclass's onDebouncedClick.
 */
package com.velbeno.gifshow.detail.click;

import android.os.SystemClock;
import android.view.View;

public abstract class ThrottledClickListener implements View.OnClickListener {

    private View view;
    private long lastClickTime;

    public ThrottledClickListener(View v) {
        view = v;
    }

    @Override public void onClick(View v) {
        // Example: if a click is accepted at 5000 ms, a click at 5600 ms is dropped and one at
        // 6000 ms passes.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        // fall back to the clicked view
        if (view == null) {
            view = v;
        }
        view.clearAnimation();
        onDebouncedClick(v);
    }

    public abstract void onDebouncedClick(View v);

}
