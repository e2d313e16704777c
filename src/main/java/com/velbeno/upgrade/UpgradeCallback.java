/*
 * Receives the UpgradeInfo from an upgrade check on the UI thread.
 */
package com.velbeno.upgrade;

import androidx.annotation.UiThread;

import com.velbeno.upgrade.model.UpgradeInfo;

public interface UpgradeCallback {

    @UiThread
    void onUpgradeInfo(UpgradeInfo info);

}
