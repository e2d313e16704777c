/*
 * Handles the result of a social-network login request for LoginActivity. On success it closes the
 * progress dialog, saves the returned user and marks the user as logged in. On failure it closes
 * the dialog, then uses the server error code to choose between phone binding, profile editing and
 * a toast.
 */
package com.eldero.login

import android.app.Activity
import android.content.Intent
import com.eldero.accountinterface.model.LoginResult
import com.eldero.login.edit.LoginEditProfileActivity
import com.eldero.login.phone.bind.BindPhoneModel
import com.eldero.login.phone.bind.PhoneBindActivity
import com.eldero.login.util.LoginHelper
import com.kuaishou.android.toast.ToastUtil
import com.velbeno.gifshow.entity.CommonPreferences
import com.velbeno.retrofit.model.KwaiException
import io.reactivex.observers.DisposableObserver

internal class SnsLoginObserver(
    private val activity: LoginActivity,
    private val snsType: String
) : DisposableObserver<Any>() {
    override fun onNext(response: Any) {
        // The response must be a LoginResult, or this cast throws.
        val loginResult = response as LoginResult
        activity.dismissProgress()
        LoginHelper.saveLoginUser(loginResult.userId, loginResult.userProfile)
        CommonPreferences.isUserLogged = true
    }

    override fun onError(throwable: Throwable) {
        activity.dismissProgress()
        // Errors that are not KwaiException get a generic failure toast and skip the error-code
        // routing below.
        if (throwable !is KwaiException) {
            ToastUtil.info(R.string.login_auth_login_failed_tips)
            return
        }
        val kwaiException = throwable as KwaiException
        when (kwaiException.errorCode) {
            100110049 -> {
                val body = kwaiException.mResponse.body()
                val snsProfile = if (body is LoginResult) body.eSnsProfile else null
                // The phone-bind flow needs the profile token from the error response body. If the
                // token is missing or empty, only the server's message is shown.
                if (snsProfile.isNullOrEmpty()) {
                    ToastUtil.info(kwaiException.mErrorMessage)
                    return
                }
                val model = BindPhoneModel().apply {
                    token = snsProfile
                    this.snsType = this@SnsLoginObserver.snsType
                }
                val context = activity
                val intent = Intent(context, PhoneBindActivity::class.java)
                if (context !is Activity) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                intent.putExtra("extra_bind_phone_model", model)
                context.startActivity(intent)
            }
            100110044 -> LoginEditProfileActivity.start(activity)
            else -> ToastUtil.info(kwaiException.mErrorMessage)
        }
    }

    override fun onComplete() {
    }
}
