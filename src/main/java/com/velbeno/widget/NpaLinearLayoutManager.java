/*
 * A LinearLayoutManager without predictive item animations, which avoids the RecyclerView
 * inconsistency crash when a page list replaces its items while an animation runs.
 */
package com.velbeno.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NpaLinearLayoutManager extends LinearLayoutManager {

    public NpaLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
