/*
 * Lazily opens the app-wide "common" preferences file, which UserStore uses to keep the current
 * user ID.
 */
package com.velbeno.gifshow.entity

import android.content.SharedPreferences
import com.velbeno.gifshow.AppEnv
import com.velbeno.gifshow.util.PreferenceUtils

object CommonStore {
    val commonSharedPreferences: SharedPreferences by lazy {
        PreferenceUtils.openPreferences(AppEnv.get().getContext(), "common", 0)
    }
}
