package com.eldero.login

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * First step of SNS login: receives the auth code and immediately starts the token login with it.
 */
internal class AuthCodeObserver(
    private val activity: LoginActivity,
    private val snsType: String
) : Observer<Any> {

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(value: Any) {
        // The code is stored on the activity and read back, so the login call uses exactly the
        // stored value.
        val code = value as String
        activity.setAuthCode(code)
        activity.loginWithToken(snsType, activity.getAuthCode())
    }

    /**
     * The dialog stays up on success because loginWithToken dismisses it after the second
     * request.
     */
    override fun onError(e: Throwable) {
        activity.showAuthError(e)
        activity.dismissProgress()
    }

    override fun onComplete() {}
}
