/*
 * Wraps a click handler so that rapid repeat clicks are dropped. onClick compares
 * SystemClock.elapsedRealtime() with the last accepted click time held in a ClickTimestamp. It
 * forwards to the subclass's onThrottledClick only when more than 1000 ms have passed.
 */
package com.velbeno.gifshow.widget;

import android.os.SystemClock;
import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {

    private ClickTimestamp clickGate = new ClickTimestamp(false);

    public DebouncedClickListener() {
        this(false);
    }

    private DebouncedClickListener(boolean useGlobal) {
    }

    // Forwards the click only if more than one second has passed since the previous accepted click.
    @Override
    public final void onClick(View v) {
        // clickGate is built with useGlobal false, so the choice below reads this listener's own
        // lastClick. The shared static time is still updated on every accepted click.
        ClickTimestamp clickGate = this.clickGate;
        View.OnClickListener listener = this::onThrottledClick;
        new StringBuilder("cur:").append(SystemClock.elapsedRealtime()).append(" pre:").append(clickGate.lastClick)
                .append(" global:").append(clickGate.useGlobal).append(" gt:").append(ClickTimestamp.globalLastClick);
        long previousClickMs = clickGate.useGlobal ? ClickTimestamp.globalLastClick : clickGate.lastClick;
        // The comparison is strict: a click exactly 1000 ms after the last accepted one is
        // dropped. The first click passes once the clock is past 1000 ms, because lastClick starts
        // at 0.
        if (SystemClock.elapsedRealtime() - previousClickMs > 1000L) {
            clickGate.lastClick = SystemClock.elapsedRealtime();
            ClickTimestamp.globalLastClick = clickGate.lastClick;
            listener.onClick(v);
        }
    }

    public abstract void onThrottledClick(View v);
}
