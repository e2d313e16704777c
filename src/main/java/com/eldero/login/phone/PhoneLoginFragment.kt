/*
 * Turns the shared phone-and-SMS-code form into a login screen by relabeling the title and button
 * and giving the button a login action. On tap, the trimmed phone and code go to the account
 * plugin's passport service. The request runs on an IO thread and its results arrive on the main
 * thread. Its observer is registered with the base class, so it is disposed when the fragment is
 * destroyed. Success stores the user and closes the activity; failure either opens profile editing
 * or shows an error.
 */
package com.eldero.login.phone

import android.os.Bundle
import android.view.View
import com.eldero.accountinterface.AccountPlugin
import com.eldero.accountinterface.model.LoginResult
import com.eldero.login.R
import com.eldero.login.edit.LoginEditProfileActivity
import com.eldero.login.phone.base.BasePhoneLoginFragment
import com.eldero.login.util.LoginHelper
import com.eldero.login.util.RxUtils
import com.velbeno.retrofit.model.KwaiException
import com.velbeno.utility.plugin.PluginManager
import io.reactivex.observers.DisposableObserver

/**
 * @Description:手机号登录页面
 */
class PhoneLoginFragment : BasePhoneLoginFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        phoneLoginText.setText(R.string.login_phone_login_title)
        nextStepText.setText(R.string.login_btn_login)

        titleHintText.visibility = View.GONE
        // The button starts disabled; the base class's text subscriptions enable it once the phone
        // and code reach their minimum lengths.
        nextStepText.isEnabled = false

        nextStepText.setOnClickListener {
            val phone = phoneEditText.text?.toString()?.trim()
            val code = codeEditText.text?.toString()?.trim()

            if (phone != null && code != null) {
                showLoading()
                val observer = object : DisposableObserver<LoginResult>() {
                    override fun onNext(loginModel: LoginResult) {
                        hideLoading()

                        LoginHelper.saveLoginUser(loginModel.userId, loginModel.userProfile)

                        activity?.finish()
                    }

                    override fun onComplete() {

                    }

                    override fun onError(throwable: Throwable) {
                        hideLoading()

                        if (throwable is KwaiException) {
                            // For this one error code, a response body that is a LoginResult opens
                            // LoginEditProfileActivity and closes this screen; any other body
                            // falls back to the server's error message.
                            if (throwable.errorCode == 100110044) {
                                val o = throwable.mResponse.body()
                                if (o is LoginResult) {
                                    activity?.let {
                                        LoginEditProfileActivity.Companion.start(it)

                                        activity?.finish()
                                    }
                                } else {
                                    errorTipsText.text = throwable.mErrorMessage
                                }
                            } else {
                                errorTipsText.text = throwable.mErrorMessage
                            }
                        } else {
                            // Any throwable that is not a KwaiException gets the generic SMS-code
                            // error text instead of a server message.
                            errorTipsText.text = getString(R.string.login_phone_error_sms_code)
                        }
                    }
                }

                val loginObservable = (PluginManager.get(AccountPlugin::class.java) as AccountPlugin).getPassportService().loginBySmsCode("+86",
                        phone, code)

                RxUtils.subscribeIoObserveMain(loginObservable)
                        .subscribe(observer)

                addDisposable(observer)
            }
        }
    }

    companion object {

        fun newInstance(): PhoneLoginFragment {
            return PhoneLoginFragment()
        }
    }

}
