/*
 * Implements AccountPlugin by reading login state and tokens from the PassportManager singleton,
 * and hands out one shared AccountServiceImpl for network calls. Constructing it installs
 * ElderoPassportConfig first, so every later member call runs against an installed configuration.
 */
package com.eldero

import com.eldero.accountinterface.AccountPlugin
import com.eldero.accountinterface.PassportService
import com.eldero.accountinterface.event.LogoutEvent
import com.eldero.network.AccountServiceImpl
import com.eldero.network.ElderoPassportConfig
import com.velbeno.gifshow.GifshowApp
import com.velbeno.gifshow.util.rx.EventBus
import com.velbeno.passport.PassportManager

class AccountPluginImpl : AccountPlugin {

    init {
        ElderoPassportConfig.install(GifshowApp.getAppContext())
    }

    /**
     * True only when the current user id is neither null nor empty.
     */
    override fun isLogin(): Boolean = !getCurrentUserId().isNullOrEmpty()

    override fun getCurrentUserId(): String? = PassportManager.getInstance().userId

    /**
     * Tokens are pruned before LogoutEvent is posted, so subscribers to the event run after the
     * pruning.
     */
    override fun logout() {
        PassportManager.getInstance().pruneTokens()
        EventBus.post(LogoutEvent())
    }

    /**
     * Each token getter looks the token up again by the current service id on every call, and
     * returns null when none is stored.
     */
    override fun getToken(): String? = PassportManager.getInstance().getToken(getServiceId())?.serviceToken

    override fun getSecret(): String? = PassportManager.getInstance().getToken(getServiceId())?.passToken

    override fun getSecurity(): String? = PassportManager.getInstance().getToken(getServiceId())?.security

    override fun getPassportService(): PassportService = ServiceHolder.api

    override fun getServiceId(): String = PassportManager.getInstance().userServiceID

    override fun isAvailable(): Boolean = true

    /**
     * Created on first call to getPassportService; every later call gets the same instance.
     */
    private object ServiceHolder {

        val api: AccountServiceImpl = AccountServiceImpl()
    }
}
