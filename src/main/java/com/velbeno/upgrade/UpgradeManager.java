package com.velbeno.upgrade;

import com.kwai.middleware.azeroth.AzerothSdk;
import com.velbeno.upgrade.dialog.UpgradeDialogHandler;
import com.velbeno.upgrade.dialog.UpgradeDialogHelper;

/**
 * Lazily created singletons, guarded by double-checked locking.
 */
public class UpgradeManager {
    private static UpgradeManager instance;
    private static UpgradeHandler handler;

    public static UpgradeManager getInstance() {
        // The fields are not volatile, so another thread could see a partly built object.
        if (instance == null) {
            synchronized (UpgradeManager.class) {
                if (instance == null) {
                    instance = new UpgradeManager();
                }
            }
        }
        // Runs on every call, not just the first, and needs AzerothSdk to be set up before this.
        UpgradeDialogHelper.init(AzerothSdk.getInstance().getInitParams().getContext());
        return instance;
    }

    /**
     * The only handler ever made here is an UpgradeDialogHandler.
     */
    public static UpgradeHandler getHandler() {
        if (handler == null) {
            synchronized (UpgradeManager.class) {
                if (handler == null) {
                    handler = new UpgradeDialogHandler();
                }
            }
        }
        return handler;
    }
}
