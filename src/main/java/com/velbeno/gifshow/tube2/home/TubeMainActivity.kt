/*
 * Hosts the home screen. On creation it installs a double-press-to-exit back handler, puts
 * TubeHomeFragment2 into the content frame, runs the permission and upgrade check, reports ad
 * activation until it succeeds, and stores the first launch time. The upgrade check runs again on
 * every new intent. Upgrade results feed RedDotManager subjects so an unread marker can appear,
 * and red-dot data is refetched on each resume. Rx subscriptions are handed to
 * addDisposableIfNotNull.
 */
package com.velbeno.gifshow.tube2.home

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.kuaishou.android.toast.ToastUtil
import com.kwai.middleware.azeroth.utils.StringUtils
import com.smile.gifshow.preference.AppStateHelper
import com.velbeno.gifshow.AppConfig
import com.velbeno.gifshow.base.RouterActivity
import com.velbeno.gifshow.entity.QPhotoConfig
import com.velbeno.gifshow.listener.backpress.BackPressInterceptor
import com.velbeno.gifshow.tips.TipsHelper
import com.velbeno.gifshow.tips.TipsType
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.network.TubeApiService
import com.velbeno.gifshow.tube2.utils.RedDotManager
import com.velbeno.gifshow.tube2.utils.applyIoToMainSchedulers
import com.velbeno.gifshow.upgrade.UpgradeManager
import com.velbeno.gifshow.util.PermissionUtils
import com.velbeno.utility.singleton.SingletonManager

class TubeMainActivity : RouterActivity() {
    /**
     * Window in milliseconds within which a second back press closes the activity.
     */
    private val exitIntervalMillis = 2500
    private var lastBackPressTime = 0L
    private var homeFragment: TubeHomeFragment2? = null

    private val backPressListener = object : BackPressInterceptor {
        // Both branches return true, so the press is always consumed. For example, presses at 1000
        // and 3000 ms are 2000 apart, under 2500, so the activity finishes. A press at 4000
        // instead restarts the window.
        override fun onBackPressed(): Boolean {
            val currentTimeMillis = System.currentTimeMillis()

            if (currentTimeMillis - lastBackPressTime < exitIntervalMillis) {
                // Dismisses the pending hint toast before closing.
                ToastUtil.cancel()
                finish()
            } else {
                lastBackPressTime = currentTimeMillis
                ToastUtil.info(R.string.exit_press_again)
            }
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addBackPressInterceptor(backPressListener)

        val rootView = findViewById<View>(android.R.id.content)

        // The fragment replaces whatever is in android.R.id.content. commitAllowingStateLoss lets
        // the commit proceed even after state has been saved.
        homeFragment = TubeHomeFragment2()
        homeFragment?.let { fragment ->
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment)
                .commitAllowingStateLoss()

            TipsHelper.hideTips(rootView, TipsType.LOADING_FAILED)
        }

        checkPermissionAndUpgrade()

        // Reported until a success sets the flag. Errors are ignored, so it is attempted again on
        // the next creation.
        if (!QPhotoConfig.Config.isAdActiveReported()) {
            SingletonManager.get(TubeApiService::class.java).reportAdActive(
                1,
                StringUtils.emptyIfNull(AppConfig.appKey), StringUtils.emptyIfNull(AppConfig.appSecret), StringUtils.emptyIfNull(AppConfig.deviceId),
                "",
                "ks", "X", "X", "X"
            ).applyIoToMainSchedulers().subscribe({
                QPhotoConfig.Config.setAdActiveReported(true)
            }, {
                // ignore
            }).let {
                addDisposableIfNotNull(it)
            }
        }

        // 标记第一次启动时间
        if (QPhotoConfig.Config.getFirstLaunchTime() == 0L) {
             // Written only while the stored value is 0, so the earliest launch is kept.
             QPhotoConfig.Config.setFirstLaunchTime(System.currentTimeMillis())
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Permission and upgrade check repeats whenever the running activity receives a new
        // intent.
        checkPermissionAndUpgrade()
    }

    /**
     * Requests storage permission and, only if granted, checks for an upgrade. It shows
     * HomeUpgradeView when the intent has the is_from_un_handle_link extra, otherwise
     * UpgradeDialogView. It also installs the listener that turns upgrade results into red-dot
     * state.
     */
    private fun checkPermissionAndUpgrade() {
        UpgradeManager.getInstance()
        UpgradeManager.init(this)
        PermissionUtils.requestPermissions(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe({
            if (it) {
                if (intent?.getBooleanExtra("is_from_un_handle_link", false) == true) {
                    UpgradeManager.getInstance().checkUpgrade(this, HomeUpgradeView())
                } else {
                    UpgradeManager.getInstance().checkUpgrade(this, UpgradeDialogView())
                }
            }
        }, { }).let {
            addDisposableIfNotNull(it)
        }
        UpgradeManager.getInstance().setUpgradeListener {
            it?.apply {
                // Results are skipped when the version is 0, equals the installed version, or has
                // a non-zero delay.
                if (!(versionCode == 0 || versionCode == AppConfig.versionCode || delayTime != 0L)) {
                    // The read flag is reset only for a new version. For example, a stored 120 and
                    // a new 121 clear it and the red dot shows, while a repeat of 121 keeps the
                    // earlier read state.
                    if (AppStateHelper.getUpgradeVersionCode() != versionCode) {
                        AppStateHelper.setUpgradeVersionRead(false)
                    }
                    AppStateHelper.setUpgradeVersionCode(versionCode)
                    if (!AppStateHelper.isUpgradeVersionRead()) {
                        // Pushes true to the setting and unread subjects and clears noNewSetting.
                        SingletonManager.get(RedDotManager::class.java).let {
                            it.mNewSettingSubject.onNext(true)
                            it.noNewSetting = false
                            it.mProfileSubject.onNext(true)
                        }
                    }
                }
            }
        }
    }

    // 在页面可见时去获取红点信息
    override fun onResume() {
        super.onResume()
        SingletonManager.get(RedDotManager::class.java).let {
            it.fetchRedDots()
        }
    }

    /**
     * Tells RouterActivity to use a translucent status bar.
     */
    override fun isStatusBarTranslucent() = true

    /** Posted when child mode is turned on or off. */
    class ChildModeChangedEvent

}
