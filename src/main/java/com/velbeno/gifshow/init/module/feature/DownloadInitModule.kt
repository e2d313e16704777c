/*
 * Sets up downloads at app creation using the app-specific external Downloads directory. It points
 * DownloadEnvironment at that directory, installs a notification delegate and a throttle config,
 * and starts FileDownloader with an OkHttp connection factory that shares the same throttle
 * config. UpgradeManager then gets the directory path as its tag. When no directory is available,
 * setup is skipped and an IllegalStateException is reported without being thrown.
 */
package com.velbeno.gifshow.init.module.feature

import android.app.Application
import android.os.Environment
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.services.DownloadMgrInitialParams
import com.velbeno.download.DownloadEnvironment
import com.velbeno.download.DownloadManager
import com.velbeno.download.DownloadNotificationListener
import com.velbeno.download.DownloadNotifier
import com.velbeno.download.DownloadNotifier2
import com.velbeno.download.OkHttpConnection
import com.velbeno.download.throttle.ThrottleConfig
import com.velbeno.gifshow.AppResources
import com.velbeno.gifshow.init.InitModule
import com.velbeno.gifshow.log.utils.ExceptionHandler
import com.velbeno.gifshow.upgrade.UpgradeManager
import java.io.File

class DownloadInitModule : InitModule() {
    override fun onAppCreate(application: Application) {
        super.onAppCreate(application)
        if (!isEnabled) {
            return
        }
        val downloadDirectory: File? =
            application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        if (downloadDirectory != null) {
            val notificationListener: DownloadNotificationListener =
                DownloadNotifier2(AppResources.IconResources.icon_download_manager)
            DownloadEnvironment.setContext(application.applicationContext)
            DownloadEnvironment.setDirectory(downloadDirectory)
            DownloadNotifier.getInstance().setDelegate(notificationListener)
            // The throttle config must be assigned before the factory reads it, so the manager and
            // the connections share one instance.
            DownloadManager.throttleConfig = ThrottleConfig()
            FileDownloader.init(
                application, DownloadMgrInitialParams.InitCustomMaker()
                    .maxNetworkThreadCount(Int.MAX_VALUE)
                    .connectionCreator(
                        OkHttpConnection.OkHttpConnectionFactory(
                            DownloadManager.getOkHttpClient(),
                            DownloadManager.throttleConfig
                        )
                    )
            )
        }


        // The path is read back through DownloadEnvironment, so when the directory was null above,
        // this takes whatever directory DownloadEnvironment already held, or null.
        UpgradeManager.upgradeTag = DownloadEnvironment.getDirectory()?.path

        if (downloadDirectory == null) {
            ExceptionHandler.handleCaughtException(IllegalStateException("download manager init failed"))
        }
    }
}
