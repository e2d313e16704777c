/*
 * Read-only view of the signed-in account for the init modules, the API clients and the debug host
 * screen; every value is read from UserStore (and through it from the account plugin) on each
 * access. Callers read it both as properties and through getter calls, so each value is offered in
 * both forms.
 */
package com.velbeno.gifshow.entity

object CurrentUser {

    @get:JvmName("isLoginValue")
    val isLogin: Boolean
        get() = UserStore.isLoggedIn

    fun isLoggedIn(): Boolean = UserStore.isLoggedIn

    /** The signed-in user's id; "" when signed out. */
    @get:JvmName("userIdValue")
    val userId: String
        get() = UserStore.currentUserId

    fun getUserId(): String = UserStore.currentUserId

    val userName: String?
        get() = UserStore.current?.mName

    /** The service token of the signed-in account; "" when signed out. */
    val accessToken: String
        get() = UserStore.accountToken ?: ""

    fun getUserToken(): String? = UserStore.accountToken

    /** The account secret, with which the service token is refreshed. */
    val refreshToken: String?
        get() = UserStore.accountSecret

    fun getUserSecret(): String = UserStore.accountSecret ?: ""

    /** Signs the current account out, e.g. after the API host changed. */
    fun reset() {
        UserStore.logout()
    }
}
