package com.velbeno.gifshow.entity

/**
 * App-wide settings kept in the "common" preferences. The API host is the setting that points the
 * app at a backend: [setHost] takes a base URL such as "http://127.0.0.1:8080/rest/dro/" (the
 * debug host screen writes it; tests and the start command write the same preference,
 * RUNNING_DUCK_HOST); empty means the built-in backend.
 */
class QPhotoConfig {
    companion object {
        @JvmStatic
        fun setHost(host: String) {
            CommonPreferences.runningDuckHost = host
        }

        /** True when the chosen host is the online backend. */
        @JvmStatic
        fun setCustomHostEnabled(enabled: Boolean) {
            CommonPreferences.isOnlineEnv = enabled
        }

        @JvmStatic
        fun getAppInstallTime(): Long = CommonPreferences.appInstallTime
    }

    object Config {
        private val firstLaunchTimePref = CommonPreferences.PrefValue("FIRST_LAUNCH_TIME", 0L)

        /** The chosen API base URL, or "" for the built-in one. */
        @JvmStatic
        fun getBaseUrl(): String = CommonPreferences.runningDuckHost

        @JvmStatic
        fun isAdActiveReported(): Boolean = CommonPreferences.adTracker

        @JvmStatic
        fun setAdActiveReported(reported: Boolean) {
            CommonPreferences.adTracker = reported
        }

        @JvmStatic
        fun getFirstLaunchTime(): Long = firstLaunchTimePref.value

        @JvmStatic
        fun setFirstLaunchTime(time: Long) {
            firstLaunchTimePref.value = time
        }
    }
}
