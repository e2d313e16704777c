package com.velbeno.upgrade;

import android.app.Activity;
import android.app.Application;

import com.kwai.middleware.azeroth.AzerothSdk;
import com.velbeno.upgrade.check.CheckUpgradeAction;
import com.velbeno.upgrade.dialog.ActivityProvider;
import com.velbeno.upgrade.dialog.UpgradeDialogHandler;
import com.velbeno.upgrade.dialog.UpgradeHelper;
import com.velbeno.upgrade.dialog.WeakActivityHolder;
import com.velbeno.upgrade.download.DownloadUpgradeAction;
import com.velbeno.upgrade.network.UpgradeDownloaderProvider;
import com.velbeno.upgrade.network.UpgradeRequesterProvider;

/**
 * Lazily created singletons, guarded by double-checked locking.
 */
public class UpgradeManager {
    private static UpgradeManager instance;
    private static UpgradeHandler handler;
    private static Application application;
    private static ActivityProvider activityProvider;
    private static UpgradeRequesterProvider requesterProvider;
    private static UpgradeDownloaderProvider downloaderProvider;

    /**
     * Takes the application from AzerothSdk and sets the check and download to go through the
     * shared network client and the download manager.
     */
    public static void init() {
        application = AzerothSdk.getInstance().getContext();
        requesterProvider = CheckUpgradeAction::new;
        downloaderProvider = DownloadUpgradeAction::new;
    }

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
        UpgradeHelper.init(AzerothSdk.getInstance().getContext());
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

    public static Application getApplication() {
        return application;
    }

    /** Follows the foreground activity from the first start on. */
    public static ActivityProvider getActivityProvider() {
        return activityProvider;
    }

    public static UpgradeRequesterProvider getRequesterProvider() {
        return requesterProvider;
    }

    public static UpgradeDownloaderProvider getDownloaderProvider() {
        return downloaderProvider;
    }

    /**
     * Checks for a newer version and prompts with {@code view}, or the built-in dialog when it is
     * null. The listener is told each stage of the run.
     */
    public void start(UpgradeConfig config, DownloadListener listener, UpgradeView view, Activity activity) {
        if (application == null) {
            application = activity.getApplication();
        }
        if (activityProvider == null) {
            activityProvider = new WeakActivityHolder(activity);
        }
        getHandler().startUpgrade(config, listener, view, activity);
    }
}
