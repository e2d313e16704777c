/*
 * Lazily created singleton view of the signed-in user, built over UserStore. Tokens and login
 * state come from the account plugin through UserStore. The profile fields re-read
 * UserStore.current on every access, so they follow login and logout without any caching here, and
 * each one is null when no user is stored.
 */
package com.velbeno.gifshow.entity

import com.kuaishou.android.model.user.User
import com.velbeno.gifshow.model.CDNUrl
import org.parceler.Parcel

/**
 * 当前用户信息的单例访问入口
 */
@Parcel
class QCurrentUser {

    val oauthToken: String?
        get() = UserStore.accountToken



    val passToken: String?
        get() = UserStore.accountSecret



    val isLogined: Boolean
        get() {
            return UserStore.isLoggedIn
        }

    val id: String?
        get() {
            val user = toUser()
            return user?.mId
        }

    val sex: String?
        get() {
            val user = toUser()
            return user?.mSex
        }

    val avatars: Array<CDNUrl>?
        get() {
            val user = toUser()
            return user?.avatars
        }

    val avatar: String?
        get() {
            val user = toUser()
            return user?.avatar
        }




    /**
     * @return 获取当前用户所属的账号信息
     */
    fun toUser(): User? {
        return UserStore.current
    }

    companion object {
        /**
         * by lazy is synchronized by default, so me() returns the same instance on every thread.
         */
        private val mQCurrentUser: QCurrentUser by lazy { QCurrentUser() }

        /**
         * @return 获取 QCurrentUser 单例
         */
        @JvmStatic
        fun me(): QCurrentUser = mQCurrentUser
    }
}
