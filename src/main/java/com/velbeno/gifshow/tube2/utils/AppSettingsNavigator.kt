package com.velbeno.gifshow.tube2.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * 打开"应用通知设置"页面。
 */
class AppSettingsNavigator {

    companion object {

        fun openNotificationSettings(activity: Activity?) {
            try {
                val intent = Intent().apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }

                // Android 8.0+ 用 ACTION_APP_NOTIFICATION_SETTINGS，老系统用 APP details 页。
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity?.packageName)
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, activity?.applicationInfo?.uid)
                } else {
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.putExtra(EXTRA_APP_PACKAGE_LEGACY, activity?.packageName)
                    intent.putExtra(EXTRA_APP_UID_LEGACY, activity?.applicationInfo?.uid)
                }
                activity?.startActivity(intent)
            } catch (anf: ActivityNotFoundException) {
                // 兜底：直接跳应用详情页
                anf.printStackTrace()
                val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    val uri = Uri.fromParts("package", activity?.packageName, null)
                    data = uri
                }
                activity?.startActivity(intent)
            }
        }

        private const val EXTRA_APP_PACKAGE_LEGACY = "app_package"
        private const val EXTRA_APP_UID_LEGACY = "app_uid"
        private const val ACTION_APPLICATION_DETAILS_SETTINGS = "android.settings.APPLICATION_DETAILS_SETTINGS"
    }
}
