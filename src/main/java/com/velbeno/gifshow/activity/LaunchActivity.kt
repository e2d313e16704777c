/*
 * Abstract launch screen that reports its create, resume and destroy events to the InitCallbacks
 * singleton. If the intent carries a URL with a supported scheme and UrlRouter opens it in the
 * app, the screen finishes at once. Otherwise it sets up the upgrade helper and the download
 * manager, which uses the public Downloads directory. It then requests write access to external
 * storage and starts the upgrade processor only if that permission is granted. Swipe-back and
 * page-view tracking are switched off with final overrides, so subclasses cannot turn them back
 * on.
 */
package com.velbeno.gifshow.activity

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.os.Environment
import com.velbeno.download.DownloadManager
import com.velbeno.download.DownloadNotifier2
import com.velbeno.gifshow.AppResourceIds
import com.velbeno.gifshow.init.InitCallbacks
import com.velbeno.gifshow.router.UrlRouter
import com.velbeno.gifshow.upgrade.UpgradeHelper
import com.velbeno.gifshow.upgrade.UpgradeLogger
import com.velbeno.gifshow.util.PermissionUtils
import com.velbeno.upgrade.UpgradeConfig
import com.velbeno.upgrade.UpgradeManager
import com.velbeno.utility.singleton.SingletonManager

/**
 * 启动页Activity
 */
abstract class LaunchActivity : GifshowBaseActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // InitCallbacks is told before any routing, so it sees every launch, including launches that
        // finish right away.
        SingletonManager.get(InitCallbacks::class.java).onActivityCreatedWithState(this, savedInstanceState)
        var handled = false
        // With no intent or no data URI, handled stays false and the normal start-up path runs.
        intent?.data?.toString()?.let {
            if (UrlRouter.isSupportedScheme(it)) {
                handled = UrlRouter.openUrlWithOptions(this, it)
            }
        }

        if (handled) {
            // GifshowBaseActivity.finish skips openHome for LaunchActivity, so this only closes
            // the launch page.
            finish()
        } else {

            UpgradeHelper.get()
            DownloadManager.init(
                this,
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                DownloadNotifier2(AppResourceIds.drawable.icon_download_manager)
            )

            // The subscription is added to the base disposables so that it is disposed in
            // onDestroy if the activity goes away before the permission result arrives.
            addDisposableIfNotNull(PermissionUtils.requestPermissions(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribe({
                // The value is the grant result: false does nothing, and the empty error handler
                // ignores failures.
                if (it) {
                    val upgradeHelper = UpgradeHelper.get()
                    val activity: Activity = this
                    UpgradeManager.init()
                    // The UpgradeManager instance is stored on the helper and read back, so start
                    // is called on the processor the helper now holds.
                    upgradeHelper.upgradeProcessor = UpgradeManager.getInstance()
                    val upgradeProcessor = upgradeHelper.upgradeProcessor
                    val builder = UpgradeConfig.Builder()
                    builder.setCheckIntervalMs(172800000L)
                    builder.setPromptIntervalMs(604800000L)
                    builder.setInitialDelayMs(0L)
                    builder.setFilterList(ArrayList())
                    builder.extraList = ArrayList()
                    builder.setEnabled(true)
                    builder.setForced(false)
                    builder.showNotification = true
                    builder.setForced(false)
                    builder.setEnabled(true)
                    builder.setFilterList(ArrayList())
                    builder.setCheckIntervalMs(172800000L)
                    builder.setPromptIntervalMs(604800000L)
                    builder.setInitialDelayMs(0L)
                    upgradeProcessor.start(UpgradeConfig(builder), UpgradeLogger(), null, activity)
                }
            }, { }))

        }


    }

    override fun onResume() {
        super.onResume()

        SingletonManager.get(InitCallbacks::class.java).onActivityCreated(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        SingletonManager.get(InitCallbacks::class.java).onActivityDestroyed(this)
    }

    final override fun shouldUseSwipeBack(): Boolean {
        return false
    }

    final override fun shouldReport(): Boolean {
        return false
    }
}
