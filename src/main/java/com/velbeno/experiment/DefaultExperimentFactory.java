package com.velbeno.experiment;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Gives each user a store of their own for the fetched experiment values, so one user's values
 * never answer for another.
 */
public class DefaultExperimentFactory {
    public SharedPreferences createStore(Context context, String userId) {
        return context.getSharedPreferences("experiments_" + (userId == null ? "" : userId), Context.MODE_PRIVATE);
    }
}
