package com.velbeno.gifshow.upgrade;

import com.velbeno.upgrade.UpgradeManager;

/**
 * Holds the upgrade processor the launch screen starts.
 */
public final class UpgradeHelper {
    private static final UpgradeHelper INSTANCE = new UpgradeHelper();

    public UpgradeManager upgradeProcessor;

    public static UpgradeHelper get() {
        return INSTANCE;
    }
}
