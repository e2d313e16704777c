/*
 * Lets the upgrade dialog code ask which activity to use right now.
 */
package com.velbeno.upgrade.dialog;

import android.app.Activity;

public interface ActivityProvider {
    Activity getActivity();
}
