/*
 * Holds one UpgradeManager, created on the first getInstance call. Its public upgrader field
 * carries the current UpgradeTask for other code to set and read.
 */
package com.velbeno.gifshow.upgrade;

import com.velbeno.upgrade.UpgradeTask;

public final class UpgradeManager {

    private static UpgradeManager instance;

    public UpgradeTask upgrader;

    public static UpgradeManager getInstance() {
        if (instance == null) {
            instance = new UpgradeManager();
        }
        return instance;
    }

}
