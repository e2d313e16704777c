/*
 * Holds the signed-in user's own data in a preference file chosen per user id, and forwards token
 * and login queries to AccountPlugin. UserPref-backed properties read and write whichever file
 * openUserPreferences last opened, so switching users swaps their storage underneath. setUser and
 * logout both switch the file before or after changing the stored user JSON. cachedUser holds the
 * parsed User in memory to avoid re-parsing the JSON.
 */
package com.velbeno.gifshow.entity

import android.content.Context
import android.content.SharedPreferences
import com.eldero.accountinterface.AccountPlugin
import com.kuaishou.android.model.user.User
import com.velbeno.gifshow.AppEnv
import com.velbeno.gifshow.util.PreferenceUtils
import com.velbeno.utility.plugin.PluginManager

/**
 * description：用户自己的信息，存在本地，用户退出时清空
 */
object UserSession {

    private var keyPrefix: String = "user_"
    private var defaultUserKey = "default_user"

    private val userJsonPref = UserPref("key_user_info_json", "")
    /**
     * Defaults to -1 as an Int when this user's file has no value yet.
     */
    private val updateProfileTimesPref = UserPref("key_user_update_profile_times", -1)

    private var userJson by userJsonPref
    var remainUpdateProfileTimes by updateProfileTimesPref
    private var cachedUser: User? = null
    /**
     * lateinit, assigned by init when the object loads. Every UserPref read or write goes through
     * it.
     */
    private lateinit var userPreferences: SharedPreferences

    init {
        // Opens the file of whoever AccountPlugin reports as signed in at load time, or the
        // default file if no one is.
        openUserPreferences(getCurrentUserId())
    }

    /**
     * 拿到当前登录的token
     */
    @JvmStatic
    fun getToken(): String? {
        return PluginManager.get(AccountPlugin::class.java).token
    }

    @JvmStatic
    fun getSecret(): String? {
        return PluginManager.get(AccountPlugin::class.java).secret
    }

    @JvmStatic
    fun getServiceId(): String {
        return PluginManager.get(AccountPlugin::class.java).serviceId
    }

    @JvmStatic
    fun getSecurity(): String? {
        return PluginManager.get(AccountPlugin::class.java).security
    }

    @JvmStatic
    fun isLogin(): Boolean {
        return PluginManager.get(AccountPlugin::class.java).isLogin
    }

    @JvmStatic
    fun getCurrentUserId(): String {
        // A null id from the plugin becomes "", which openUserPreferences maps to the default user
        // file.
        return PluginManager.get(AccountPlugin::class.java).currentUserId ?: ""
    }

    private fun setUserJson(user: User?) {
        userJson = if (user == null) "" else AppEnv.get().globalGson.toJson(user)
    }

    /**
     * 拿到自己的信息
     */
    fun getUser(): User? {
        // Parses only while the cache is empty. An empty stored string yields null, and that null
        // is cached too, so the file is read again on the next call.
        if (cachedUser == null) {
            val userJson = userJson
            val userModel: User? = if (userJson.isEmpty()) {
                null
            } else {
                AppEnv.get().globalGson.fromJson(userJson, User::class.java)
            }
            cachedUser = userModel
        }
        return cachedUser
    }

    /**
     * 保存自己的信息
     */
    fun setUser(userModel: User) {
        val userId: String = userModel.mId
        // Switches files first, so the JSON written below goes into this user's own file rather
        // than the previous one.
        openUserPreferences(userId)
        cachedUser = userModel
        setUserJson(userModel)
    }

    fun logout() {
        // Clears the JSON in the current user's file before switching away from it, then moves to
        // the default file before the plugin logs out.
        setUserJson(null)
        cachedUser = null
        openUserPreferences("")
        PluginManager.get(AccountPlugin::class.java).logout()
    }

    /**
     * 打开对应的Sp
     */
    private fun openUserPreferences(userId: String) {
        // For example, id "42" opens "user_42", and an empty id opens "user_default_user".
        val userKey = keyPrefix + if (userId.isEmpty()) defaultUserKey else userId
        userPreferences = PreferenceUtils.openPreferences(
            AppEnv.get().appContext,
            userKey, Context.MODE_PRIVATE
        )
    }

    /**
     * Resolves to the file open at the moment of each access, not the one open when the property
     * was declared.
     */
    class UserPref<T>(key: String, default: T) : PreferenceProperty<T>(key, default) {
        override fun getPreferences(): SharedPreferences {
            return userPreferences
        }
    }
}
