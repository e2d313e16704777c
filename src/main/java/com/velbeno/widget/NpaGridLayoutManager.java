/*
 * A GridLayoutManager without predictive item animations, which avoids the RecyclerView
 * inconsistency crash when a page list replaces its items while an animation runs.
 */
package com.velbeno.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class NpaGridLayoutManager extends GridLayoutManager {

    public NpaGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
