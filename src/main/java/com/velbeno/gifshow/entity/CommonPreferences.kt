/*
 * Keeps app-wide settings that do not depend on which user is signed in, in one preference file
 * named "common". Each setting is a PrefValue built from a key and a default, and a var delegates
 * its reads and writes to that PrefValue with "by". Every PrefValue resolves its storage through
 * the shared sharedPreferences field. A few PrefValue objects are public alongside their var, and
 * the rest are private.
 */
package com.velbeno.gifshow.entity

import android.content.Context
import android.content.SharedPreferences
import com.velbeno.gifshow.AppEnv
import com.velbeno.gifshow.util.PreferenceUtils

/**
 * description：通用配置，不随用户Id改变
 */
object CommonPreferences {

    /**
     * Lazy, so the file is opened on the first read or write of any setting, not when the object
     * loads. AppEnv must already hold an app context by then.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        PreferenceUtils.openPreferences(AppEnv.get().appContext, "common", Context.MODE_PRIVATE)
    }

    //环境
    val onlineEnvPref = PrefValue("IS_ONLINE_ENV", true)
    /**
     * The default passed to PrefValue also fixes the property's type, so true here makes
     * isOnlineEnv a Boolean and 0L below makes appInstallTime a Long.
     */
    var isOnlineEnv by onlineEnvPref

    //Duck
    private val runningDuckHostPref = PrefValue("RUNNING_DUCK_HOST", "")
    var runningDuckHost by runningDuckHostPref

    //应用安装时间
    val appInstallTimePref = PrefValue("APP_INSTALL_TIME", 0L)
    var appInstallTime by appInstallTimePref

    //是否跟踪广告
    private val adTrackerPref = PrefValue("AD_TRACKER", false)
    var adTracker by adTrackerPref

    //是否展示过链接引导
    val tubeShareGuidePref = PrefValue("TUBE_SHARE_GUIDE", false)
    var tubeShareGuide by tubeShareGuidePref


    private val hasTriedDspDeeplinkPref = PrefValue("HAS_TRIED_2_LAUNCH_DSP_DEEPLINK", false)
    var isHasTriedDspDeeplink by hasTriedDspDeeplinkPref

    //关注引导弹窗是否展示 未登录
    private val followGuideDialogUnLoginPref = PrefValue("FOLLOW_GUIDE_DIALOG_UNLOGIN", 0L)
    var followGuideDialogUnLogin by followGuideDialogUnLoginPref

    //关注引导弹窗是否展示 已登录
    private val followGuideDialogLoginPref = PrefValue("FOLLOW_GUIDE_DIALOG_LOGIN", 0L)
    var followGuideDialogLogin by followGuideDialogLoginPref

    //关注引导弹窗是否展示次数 未登录
    private val followGuideDialogUnLoginDisplayTimesPref = PrefValue(
        "FOLLOW_GUIDE_DIALOG_UNLOGIN_DISPLAY_TIMES", 0
    )
    /**
     * Display counts default to 0 as Int, while the two flags above default to 0L and so are Long;
     * the two kinds of setting are not interchangeable.
     */
    var followGuideDialogUnLoginDisplayTimes by followGuideDialogUnLoginDisplayTimesPref

    //关注引导弹窗是否展示次数 已登录
    private val followGuideDialogLoginDisplayTimesPref = PrefValue(
        "FOLLOW_GUIDE_DIALOG_LOGIN_DISPLAY_TIMES", 0
    )
    var followGuideDialogLoginDisplayTimes by followGuideDialogLoginDisplayTimesPref

    //家长模式密码
    private val childModelPasswordPref = PrefValue("child_model_password", "")
    var childModelPassWord by childModelPasswordPref

    //春节活动
    private val testSpringEntrancePref = PrefValue("test_spring_entrance", "")
    var testSpringEntrance by testSpringEntrancePref

    //是否接受隐私政策
    private val acceptPrivateStrategyPref = PrefValue("accept_private_strategy", true)
    var isAcceptPrivateStrategy by acceptPrivateStrategyPref

    //随便看新手引导页
    private val randomLookSlideVerticalGuidePref = PrefValue("random_look_slide_Vertical_guide", false)
    var isRandomLookSlideVerticalGuide by randomLookSlideVerticalGuidePref

    val randomLookSlideHorizonGuidePref = PrefValue("random_look_slide_horizon_guide", false)
    var randomLookSlideHorizonGuide by randomLookSlideHorizonGuidePref

    private val randomLookChooseSlideHorizonGuidePref = PrefValue("random_look_slide_choose_guide", false)
    var randomLookChooseSlideHorizonGuide by randomLookChooseSlideHorizonGuidePref

    //最后一次显示的TabId
    private val lastTabIdPref = PrefValue("last_main_Tab_id", "home")
    /**
     * Persisted last tab, defaulting to "home". The in-memory cachedTabId below also starts at
     * "home" but is never written to the file, so it resets on each process start.
     */
    var lastTabId by lastTabIdPref

    //首页金蛋动画是否显示过
    private val homeTabGoldEggAnimPref = PrefValue("home_tab_gold_egg_anim", false)
    var isHomeTabGoldEggAnim by homeTabGoldEggAnimPref

    //首页滑动看动画是否显示过
    private val homeTabRandomLookAnimPref = PrefValue("home_tab_random_look_anim", false)
    var isHomeTabRandomLookAnim by homeTabRandomLookAnimPref

    //用户登录成功
    private val userLoggedPref = PrefValue("user_logged_success", false)
    var isUserLogged by userLoggedPref

    ///////////////////////////////////////////////////////////////////////////
    // 内存数据
    ///////////////////////////////////////////////////////////////////////////

    //缓存id
    @JvmStatic
    var cachedTabId = "home"

    ///////////////////////////////////////////////////////////////////////////
    // 方法
    ///////////////////////////////////////////////////////////////////////////
    //家长模式是否有密码
    fun hasChildModelPassword(): Boolean {
        // True once any non-empty password string is stored, so clearing the value to the default
        // turns the check off.
        return childModelPassWord.isNotEmpty()
    }

    /**
     * Binds PreferenceProperty to the shared "common" file, so every setting declared above lands
     * in the same SharedPreferences regardless of key.
     */
    class PrefValue<T>(key: String, default: T) : PreferenceProperty<T>(key, default) {
        override fun getPreferences(): SharedPreferences {
            return sharedPreferences
        }
    }
}
