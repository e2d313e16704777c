/*
 * Finds a view in the activity by its resource id name, returning null when no view matches.
 */
package com.kwai.auth.util;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

/**
 * View finder to find view by name
 */
public final class ViewFinder {

    /**
     * Find view by name
     *
     * @return view in the activity by name or null if not found
     */
    public static View findViewByName(Activity activity, String name) {
        Resources resources = activity.getResources();
        // The name is resolved only within the activity's own package; an unknown name gives id 0.
        int id = resources.getIdentifier(name, "id", activity.getPackageName());
        return activity.findViewById(id);
    }
}
