/*
 * Singleton holding the current account state. Login state and tokens are delegated to the
 * AccountPlugin. Per-user data lives in a preferences file named "user_" plus the user ID,
 * selected at init from the ID saved in the common preferences. The User is parsed lazily from the
 * stored JSON and cached. setRuntimeCurrentUser and logout keep the cache, the JSON and the
 * active file in step.
 */
package com.velbeno.gifshow.entity

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.eldero.accountinterface.AccountPlugin
import com.kuaishou.android.model.user.User
import com.velbeno.gifshow.AppEnv
import com.velbeno.gifshow.util.PreferenceUtils
import com.velbeno.utility.plugin.PluginManager

object UserStore {

    /**
     * Cached parsed user; null means it is not loaded yet or no user is stored.
     */
    private var currentUser: User? = null
    private var sharedPreferences: SharedPreferences? = null
    private var userPrefix = "user_"
    private var defaultUserName = "default_user"
    private var currentUserIdKey = "key_current_user_id"//用于存储当前用户的userId

    /**
     * 当前账号拥有者的 userId，保存在公共 SharedPreferences 中
     */
    @JvmStatic
    val currentUserId: String
        get() = CommonStore.commonSharedPreferences.getString(currentUserIdKey, "")

    /**
     * These delegates read UserStore.sharedPreferences on every access, so after
     * switchPreferences, userJson and remainUpdateProfileTimes read and write the new user's file.
     */
    class Preference<T>(key: String, defaultValue: T) : PreferenceProperty<T>(key, defaultValue) {
        override fun getPreferences(): SharedPreferences? = UserStore.sharedPreferences
    }

    private var userJson: String by Preference("key_user_info_json", "")
    /**
     * A value of -1 is returned when no value has been stored for the active user.
     */
    private var remainUpdateProfileTimes: Int by Preference("key_user_update_profile_times", -1)

     /**
      * Runs on first access to UserStore and selects the file before any delegated property is
      * used.
      */
     init {
        switchPreferences(currentUserId)
     }

    @JvmStatic
    val accountToken: String?
        get() {
            return PluginManager.get(AccountPlugin::class.java)!!.getToken()
        }

    @JvmStatic
    val accountSecret: String?
        get() = PluginManager.get(AccountPlugin::class.java)!!.getSecret()

    /**
     * accountService 登录成功后的 serviceId
     */
    @JvmStatic
    val serviceId2: String
        get() = PluginManager.get(AccountPlugin::class.java)!!.getServiceId()

    @JvmStatic
    val accountSecurity: String?
        get() = PluginManager.get(AccountPlugin::class.java)!!.getSecurity()

    @JvmStatic
    val isLoggedIn: Boolean
        get() = PluginManager.get(AccountPlugin::class.java)!!.isLogin()

    private fun saveUserJson(user: User?) {
        userJson = if (user == null) {
            ""
        } else {
            AppEnv.get().getGlobalGson().toJson(user)
        }
    }

    val current: User?
        get() {
            if (currentUser == null) {
                // An empty JSON string leaves the cache null, so the stored JSON is checked again
                // on the next access.
                currentUser = if (userJson.isEmpty()) {
                    null
                } else {
                    AppEnv.get().getGlobalGson().fromJson(userJson, User::class.java)
                }
            }
            return currentUser
        }

    /**
     * 通过当前设置的 userId 设置当前拥有者User
     * @param userModel
     */
    fun setRuntimeCurrentUser(userModel: User) {
        val currentUserId = userModel.getId()
        // With an empty ID, neither the saved ID nor the active file changes, so the user JSON is
        // written into whichever file is already active.
        if (currentUserId.isNotEmpty()) {
            //将当前的UserId用公共sharedPrf保存
            CommonStore.commonSharedPreferences.edit()
                    .putString(currentUserIdKey, currentUserId).apply()
            switchPreferences(currentUserId)
        }

        currentUser = userModel
        saveUserJson(userModel)
    }

    fun logout() {
        // The JSON is cleared in the outgoing user's file before switching to the default file.
        saveUserJson(null)
        currentUser = null
        switchPreferences("")//传递一个空的userId
        PluginManager.get(AccountPlugin::class.java)!!.logout()
    }


    private fun switchPreferences(userId: String?) {
        var userName = userPrefix
        // For example, ID "42" gives "user_42", and a null or empty ID gives "user_default_user".
        userName += if (TextUtils.isEmpty(userId)) defaultUserName else userId
        sharedPreferences = PreferenceUtils.openPreferences(AppEnv.get().getContext(), userName, Context.MODE_PRIVATE)
    }





    fun setRemainUpdateProfileTimes2(times: Int) {
        remainUpdateProfileTimes = times
    }


    fun getRemainUpdateProfileTimes2(): Int {
        return remainUpdateProfileTimes
    }

}
