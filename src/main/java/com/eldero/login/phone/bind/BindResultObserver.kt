/*
 * Handles the outcome of the bind request for BindPhoneFragment. On success it saves the logged-in
 * user and closes the activity. A KwaiException is routed by error code to the notice dialog, the
 * force-bind auth dialog or the profile editor with prefilled data, and any other failure shows an
 * error text.
 */
package com.eldero.login.phone.bind

import com.eldero.accountinterface.model.LoginResult
import com.eldero.login.R
import com.eldero.login.edit.LoginEditProfileActivity
import com.eldero.login.util.LoginHelper
import com.eldero.logininterface.UserInfo
import com.velbeno.retrofit.model.KwaiException
import io.reactivex.observers.DisposableObserver

class BindResultObserver(val fragment: BindPhoneFragment) : DisposableObserver<LoginResult>() {
    override fun onComplete() {
    }

    override fun onNext(t: LoginResult) {
        // Loading is hidden first on every path, success or error.
        fragment.hideLoading()

        LoginHelper.saveLoginUser(t.userId, t.userProfile)
        fragment.activity?.finish()
    }

    override fun onError(e: Throwable) {
        fragment.hideLoading()

        if (e is KwaiException) {
            when (e.errorCode) {
                100110014 -> {
                    // The error body is cast to LoginResult to get the other account's nickname
                    // and id; if the cast fails, both reach the dialog as null.
                    val loginResult = e.mResponse.body() as? LoginResult
                    fragment.showBindNoticeDialog(fragment, loginResult?.otherUserNickName, loginResult?.otherUserId)
                }
                100110045 -> {
                    val loginResult = e.mResponse.body() as? LoginResult
                    // This code leads to the auth dialog, whose confirm button retries with forced
                    // binding.
                    fragment.showAuthDialog(fragment, loginResult?.otherUserNickName, loginResult?.otherUserId)
                }
                100110044 -> {
                    val loginResult = e.mResponse.body() as? LoginResult

                    // With no body there is no prefill data, so the raw error message is shown
                    // instead.
                    if (loginResult == null) {
                        fragment.errorTipsText.text = e.mErrorMessage
                    } else {
                        val prefillProfile = loginResult.prefillProfile

                        val userInfo = UserInfo()
                        userInfo.bio = prefillProfile?.signature
                        // A null or empty birthday becomes 2000-01-01, and a missing gender
                        // becomes U, so the editor always gets both fields.
                        userInfo.birthday = prefillProfile?.birthday.let {
                            if (it.isNullOrEmpty()) {
                                "2000-01-01"
                            } else {
                                it
                            }
                        }
                        userInfo.gender = prefillProfile?.gender ?: "U"
                        userInfo.avatars = prefillProfile?.cdnIcons
                        userInfo.location = prefillProfile?.locale
                        userInfo.name = prefillProfile?.nickName
                        userInfo.verified = true

                        // The editor is started and the activity finished only while the fragment
                        // is still attached to an activity.
                        fragment.activity?.let {
                            LoginEditProfileActivity.start(it, userInfo)
                            fragment.activity?.finish()
                        }
                    }
                }
                else -> {
                    fragment.errorTipsText.text = e.mErrorMessage
                }
            }
        } else {
            // Any failure that is not a KwaiException shows the SMS code error string.
            fragment.errorTipsText.text = fragment.getString(R.string.login_phone_error_sms_code)
        }
    }
}
