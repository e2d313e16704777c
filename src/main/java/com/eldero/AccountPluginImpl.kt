package com.eldero

import com.eldero.accountinterface.AccountPlugin
import com.eldero.accountinterface.PassportService
import com.eldero.accountinterface.event.LogoutEvent
import com.eldero.network.AccountServiceImpl
import com.velbeno.gifshow.util.rx.EventBus
import com.velbeno.passport.PassportManager

class AccountPluginImpl : AccountPlugin {

    /**
     * Logged in exactly when the passport reports a non-empty user id.
     */
    override val isLogin: Boolean
        get() = !currentUserId.isNullOrEmpty()

    override val currentUserId: String?
        get() = PassportManager.getInstance().userId

    /**
     * Tokens are pruned before the event is posted, so listeners already see the logged-out state.
     */
    override fun logout() {
        PassportManager.getInstance().pruneTokens()
        EventBus.post(LogoutEvent())
    }

    /**
     * Each of these reads the stored token again on every access, and yields null when none is
     * stored for the service id.
     */
    override val token: String?
        get() = PassportManager.getInstance().getToken(serviceId)?.serviceToken

    override val secret: String?
        get() = PassportManager.getInstance().getToken(serviceId)?.passToken

    override val security: String?
        get() = PassportManager.getInstance().getToken(serviceId)?.security

    override val passportService: PassportService
        get() = ServiceHolder.api

    override val serviceId: String
        get() = PassportManager.getInstance().userServiceID

    override val isAvailable: Boolean
        get() = true

    /**
     * Created on first access to passportService; every later call gets the same instance.
     */
    private object ServiceHolder {

        val api: AccountServiceImpl = AccountServiceImpl()
    }
}
