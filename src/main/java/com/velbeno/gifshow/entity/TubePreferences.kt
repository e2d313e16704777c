/*
 * Exposes a set of named app settings as typed Kotlin properties, each backed by a TubePreference
 * that pairs a string key with a default value. Every entry reads and writes through one
 * SharedPreferences instance. That instance is fetched from PreferenceRegistry the first time any
 * entry asks for it. Most setters pass the caller's value through. A few write a fixed value, so
 * those flags only ever move one way.
 */
package com.velbeno.gifshow.entity

import android.content.SharedPreferences
import com.smile.gifshow.annotation.preference.PreferenceRegistry

object TubePreferences {
    /**
     * The type of each default sets the type of its entry: true or false gives Boolean, 0L gives
     * Long and 0 gives Int.
     */
    private val firstShowTubeSlideGuide= TubePreference("first_show_tube_slide_guide",true)
    private val tubeShowClearScreen= TubePreference("tube_show_clear_screen",true)
    private val firstShowTubeLeftSwipeGuide= TubePreference("first_show_tube_left_swipe_guide",true)
    @JvmField
    val firstShowTubeDetailFollowGuide= TubePreference("first_show_tube_detail_follow_guide",true)
    private val tubeNewTubeTime=TubePreference("tube_new_tube_time",0L)
    private val tubeFollowNoticeTime=TubePreference("tube_follow_notice_time", 0L)
    private val tubeLikeChooseGuide=TubePreference("tube_like_choose_guide",false)
    private val tubeMessageNoticeTime=TubePreference("tube_message_notice_time", 0L)
    private val tubeLatestVersion=TubePreference("tube_latest_version",0)
    private val tubeVersionRedDot=TubePreference("tube_version_red_dot",false)


    /**
     * Lazy, so the registry lookup waits until the first read or write. The cast throws if the
     * registry holds nothing of type SharedPreferences under this key.
     */
    private val mSharedPreferences: SharedPreferences by lazy {
        PreferenceRegistry.get("DefaultPreferenceHelper") as SharedPreferences
    }

    /**
     * Nested inside the object so it can reach the private mSharedPreferences. The base class
     * receives only the key and the default, and gets its storage from this override.
     */
    class TubePreference<T>(key: String, defaultValue: T) : PreferenceProperty<T>(key, defaultValue) {
        override fun getPreferences(): SharedPreferences? {
            return mSharedPreferences
        }
    }

    /**
     * Type Int, inferred from the default 0.
     */
    var TubeLatestVersion
        get() = tubeLatestVersion.value
        set(value) {
            tubeLatestVersion.value = value
        }

    /**
     * Type Long, inferred from the default 0L.
     */
    var TubeNewTubeTime
        get() = tubeNewTubeTime.value
        set(value) {
            tubeNewTubeTime.value = value
        }

    // Always stores false; the passed value is ignored.
    var FirstShowTubeSlideGuide
        get() = firstShowTubeSlideGuide.value
        set(value) {
            firstShowTubeSlideGuide.value = false
        }

    var TubeFollowNoticeTime
        get() = tubeFollowNoticeTime.value
        set(value) {
            tubeFollowNoticeTime.value = value
        }

    // Always stores false; the passed value is ignored.
    var TubeShowClearScreen
        get() = tubeShowClearScreen.value
        set(value) {
            tubeShowClearScreen.value = false
        }

    var TubeMessageNoticeTime
        get() = tubeMessageNoticeTime.value
        set(value) {
            tubeMessageNoticeTime.value = value
        }

    // Always stores false; the passed value is ignored.
    var FirstShowTubeLeftSwipeGuide
        get() = firstShowTubeLeftSwipeGuide.value
        set(value) {
            firstShowTubeLeftSwipeGuide.value = false
        }

    val FirstShowTubeDetailFollowGuide
        get() = firstShowTubeDetailFollowGuide.value

    // Always stores true; the passed value is ignored.
    var TubeLikeChooseGuide
        get() = tubeLikeChooseGuide.value
        set(value) {
            tubeLikeChooseGuide.value = true
        }

    var TubeVersionRedDot
        get() = tubeVersionRedDot.value
        set(value) {
            tubeVersionRedDot.value = value
        }
}
