/*
 * Binds a phone number to an account by reusing the phone-verify screen. The fragment relabels the
 * inherited views and reads a BindPhoneModel from its arguments, and its button calls doBindPhone.
 * doBindPhone sends the phone, SMS code and model token to the passport service's
 * loginWithCredentials and hands the result to a BindPhoneObserver. On success the observer saves
 * the user and finishes the activity; particular KwaiException codes instead open a hint dialog,
 * the profile editor, or an auth dialog whose yes button reruns doBindPhone with force set to
 * true.
 */
package com.eldero.login.phone.bind

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.eldero.accountinterface.AccountPlugin
import com.eldero.accountinterface.model.LoginResult
import com.eldero.login.R as LoginR
import com.eldero.login.edit.LoginEditProfileActivity
import com.eldero.login.phone.verify.PhoneVerifyFragment
import com.eldero.login.util.LoginHelper
import com.eldero.login.util.RxUtil
import com.eldero.logininterface.LoginEditProfileModel
import com.velbeno.gifshow.util.DialogUtils
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.retrofit.model.KwaiException
import com.velbeno.utility.plugin.PluginManager
import io.reactivex.observers.DisposableObserver

class PhoneBindFragment : PhoneVerifyFragment() {

    companion object {
        /**
         * Key under which the caller puts a Parcelable BindPhoneModel in the fragment arguments;
         * onViewCreated reads it back.
         */
        const val EXTRA_BIND_PHONE_MODLE = "extra_bind_phone_model"
    }

    /**
     * Null until onViewCreated reads the arguments, and stays null if none were given; doBindPhone
     * then sends an empty token and showAuthDialog passes a null phone to getSnsTypeName.
     */
    internal var model: BindPhoneModel?= null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvPhoneLogin.setText(LoginR.string.login_phone_bind_title)
        tvNextStep.setText(LoginR.string.login_btn_bind)
        tvTitleHint.visibility = View.VISIBLE
        // Disabled at start; nothing in this class enables it again.
        tvNextStep.isEnabled = false
        tvNextStep.setOnClickListener {
            // A click from this button always binds without force; only the auth dialog's yes
            // button sends force = true.
            doBindPhone(this,force = false)
        }
        model = arguments?.getParcelable<BindPhoneModel>(EXTRA_BIND_PHONE_MODLE)
    }


    /**
     * Handles the outcome of one bind request; doBindPhone creates a new instance per request and
     * also passes it to the fragment's addDisposable.
     */
    class BindPhoneObserver : DisposableObserver<Any>{

        /**
         * Every callback reads or writes this fragment's views and activity.
         */
        private var mFragment:PhoneBindFragment

        constructor(fragment: PhoneBindFragment) : super() {
            mFragment = fragment
        }

        /**
         * The emitted value must be a LoginResult, since the cast throws for any other type.
         */
        override fun onNext(loginResult: Any) {
            loginResult as LoginResult
            mFragment.hideLoading()
            // The user is saved before the activity finishes, so the login is stored by the time
            // the screen closes.
            LoginHelper.saveLoginUser(loginResult.userId, loginResult.userProfile)
            mFragment.activity?.finish()
        }

        override fun onError(t: Throwable) {
            mFragment.hideLoading()
            // Only KwaiException carries an error code and parsed response; any other failure
            // shows the fixed SMS-code error text.
            if (t is KwaiException) {
                val e = t
                val errorResult: LoginResult?
                when (e.errorCode) {
                    // For 100110014 a one-button dialog names the other user's nickname and id
                    // from the parsed response; null fields are passed to the template as they
                    // are.
                    100110014 -> {
                        errorResult = e.mResponse.parsedData as? LoginResult
                        showBindHintDialog(mFragment, errorResult?.otherUserNickName, errorResult?.otherUserId)
                    }
                    100110044 -> {

                        errorResult = e.mResponse.parsedData as? LoginResult
                        // With no parsed LoginResult there is no profile to carry over, so the
                        // server's message is shown instead.
                        if (errorResult == null) {
                            mFragment.tvErrorTips.text = e.mErrorMessage
                            return
                        }
                        // Copies the returned profile into an edit model. A null or empty birthday
                        // becomes "2000-01-01" and a null gender becomes "U"; for example, a
                        // profile with birthday "" opens the editor showing "2000-01-01".
                        val model  = LoginEditProfileModel()
                        model.signature = errorResult?.userProfile?.signature
                        model.birthday = if (errorResult?.userProfile?.birthday.isNullOrEmpty()) "2000-01-01" else errorResult?.userProfile?.birthday
                        model.gender = errorResult?.userProfile?.gender ?: "U"
                        model.icons = errorResult?.userProfile?.cdnIcons
                        model.locale = errorResult?.userProfile?.locale
                        model.nickName = errorResult?.userProfile?.nickName
                        // With no activity, neither the editor nor any error text appears.
                        if (mFragment.activity != null) {
                            model.isFromThird = true
                            LoginEditProfileActivity.start(mFragment.activity!!,model)
                            mFragment.activity?.finish()
                        }

                    }
                    // For 100110045 a two-button dialog offers a forced retry of the same bind.
                    100110045 -> {
                        errorResult = e.mResponse.parsedData as? LoginResult
                        showAuthDialog(mFragment, errorResult?.otherUserNickName, errorResult?.otherUserId)
                    }
                    else -> mFragment.tvErrorTips.text = e.mErrorMessage
                }
                return
            } else {
                mFragment.tvErrorTips.text = mFragment.getString(LoginR.string.login_phone_error_sms_code)
            }
        }

        override fun onComplete() {
        }

    }

    /**
     * Yes button of the auth dialog; it resends whatever the phone and code fields hold when it is
     * tapped, now with force = true.
     */
    internal class ForceBindClickListener : DialogInterface.OnClickListener {

        private var mFragment: PhoneBindFragment

        constructor(fragment: PhoneBindFragment) : super() {
            mFragment = fragment
        }

        override fun onClick(dialog: DialogInterface?, which: Int) {
            doBindPhone(mFragment, force = true)
        }
    }

    /**
     * Dismiss-only handler for the auth dialog's no button.
     */
    internal object DismissNoListener : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

    /**
     * Dismiss-only handler for the hint dialog's single button.
     */
    internal object DismissKnowListener : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

}


/**
 * Top-level so both the bind button and ForceBindClickListener can call it with the same fragment.
 */
private fun doBindPhone(mFragment:PhoneBindFragment,force: Boolean) {
    val phone = mFragment.etPhone.getText()?.toString()?.trim()
    val smsCode = mFragment.etCode.getText()?.toString()?.trim()
    // Sends nothing when a field's text is null; empty strings still pass this check and are sent.
    if (phone == null || smsCode == null) {
        return
    }
    // The loading state shown here is hidden in onNext and onError, but not in onComplete.
    mFragment.showLoading()
    val observer = PhoneBindFragment.BindPhoneObserver(mFragment)
    val accountPlugin = PluginManager.get(AccountPlugin::class.java)
    val iPassportService = (accountPlugin as AccountPlugin).getPassportService()
    // The country prefix is always "+86", and a missing model or token sends an empty token.
    RxUtil.subscribeIoObserveMain(iPassportService.loginWithCredentials("+86", phone, smsCode, mFragment.model?.token ?: "", force))
            .subscribe(observer)
    mFragment.addDisposable(observer)
}


/**
 * Builds the text by formatting the other account as userInfo, embedding it in the message, then
 * passing userInfo to LoginHelper.applySpan twice, first with a color span and then with a bold
 * span.
 */
private fun showBindHintDialog(mFragment:PhoneBindFragment,nickName: String?, userId: String?) {
    val userInfo = ScreenUtils.getString(LoginR.string.login_bind_auth_user_info_template, nickName, userId)
    val content = ScreenUtils.getString(LoginR.string.login_auth_bind_bind_phone, userInfo)
    val spanText = SpannableStringBuilder(content)
    LoginHelper.applySpan(spanText, userInfo,
            ForegroundColorSpan(ScreenUtils.getColor(LoginR.color.login_auth_bind_to_phone_highlight_color)))
    LoginHelper.applySpan(spanText, userInfo, StyleSpan(Typeface.BOLD))
    val dialog = DialogUtils.showSingleButtonDialog(mFragment.activity,
            null,
            spanText,
            ScreenUtils.getString(LoginR.string.login_bind_auth_i_know),
            PhoneBindFragment.DismissKnowListener)
    // When DialogUtils returns null, no dialog is shown.
    dialog?.show()
}

/**
 * Builds the same userInfo styling as showBindHintDialog, but the message also includes
 * getSnsTypeName of the model's phone, and the dialog has yes and no buttons.
 */
private fun showAuthDialog(mFragment:PhoneBindFragment,nickName: String?, userId: String?) {
    val userInfo: String = ScreenUtils.getString(LoginR.string.login_bind_auth_user_info_template, nickName, userId)
    val content = ScreenUtils.getString(LoginR.string.login_bind_auth_to_phone_template, userInfo, LoginHelper.getSnsTypeName(mFragment.model?.phone))
    val spanText = SpannableStringBuilder(content)

    LoginHelper.applySpan(
            spanText,
            userInfo,
            ForegroundColorSpan(
                    ScreenUtils.getColor(
                            LoginR.color.login_auth_bind_to_phone_highlight_color
                    )
            )
    )
    LoginHelper.applySpan(spanText, userInfo, StyleSpan(Typeface.BOLD))
    val dialog = DialogUtils.showDoubleButtonDialog(
            mFragment.activity,
            null,
            spanText,
            ScreenUtils.getString(LoginR.string.login_bind_auth_yes),
            PhoneBindFragment.ForceBindClickListener(mFragment),
            ScreenUtils.getString(LoginR.string.login_bind_auth_no),
            PhoneBindFragment.DismissNoListener
    )
    // When DialogUtils returns null, no dialog is shown and no forced retry can happen.
    dialog?.show()
}
