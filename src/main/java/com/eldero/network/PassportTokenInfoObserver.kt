/*
 * Saves a LoginResult's tokens into PassportManager under the current service id when attached
 * with doOnEach. It does this for successful items and for KwaiException errors whose body is a
 * LoginResult.
 */
package com.eldero.network

import com.eldero.accountinterface.model.LoginResult
import com.kwai.middleware.login.model.TokenInfo
import com.velbeno.passport.PassportManager
import com.velbeno.retrofit.model.KwaiException
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class PassportTokenInfoObserver : Observer<LoginResult> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: LoginResult) {
        saveToken(t)
    }

    override fun onError(e: Throwable) {
        // Other errors, or bodies of another type, save nothing; the error still passes on
        // downstream.
        if (e is KwaiException) {
            (e.mResponse.body() as? LoginResult)?.let { saveToken(it) }
        }
    }

    override fun onComplete() {
    }

    private fun saveToken(d: LoginResult) {
        val info = TokenInfo(d.apiSt, d.ssecurity, d.userId, d.passToken)
        PassportManager.getInstance().saveToken(PassportManager.getInstance().userServiceID, info)
    }
}
