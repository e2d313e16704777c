/*
 * Drives the bind form. The next-step button calls bindPhone without force, which sends the phone,
 * the SMS code and the model's token to the passport service and hands the outcome to
 * BindResultObserver. That observer may call back into showBindNoticeDialog, which only informs,
 * or into showAuthDialog, whose confirm button repeats bindPhone with force set. The model is read
 * from the fragment arguments in onViewCreated, so bindPhone and both dialogs depend on it having
 * been set there.
 */
package com.eldero.login.phone.bind

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.eldero.accountinterface.AccountPlugin
import com.eldero.login.R
import com.eldero.login.phone.base.BasePhoneLoginFragment
import com.eldero.login.util.LoginHelper
import com.eldero.login.util.ResourceUtils
import com.eldero.login.util.RxUtils
import com.velbeno.gifshow.util.DialogUtils
import com.velbeno.utility.plugin.PluginManager

class BindPhoneFragment : BasePhoneLoginFragment() {
    /**
     * Filled from the arguments in onViewCreated; bindPhone reads its token and showAuthDialog
     * reads its phone.
     */
    private var model: BindPhoneModel? = null

    /**
     * 展示账号信息与手机号，确认后强制绑定
     */
    fun showAuthDialog(fragment: BindPhoneFragment, userName: String?, userId: String?) {
        // The name-with-id string is built once and used both inside the dialog text and as the
        // text the spans look for, so both uses must come from this one formatting call.
        val nameWithId = ResourceUtils.getFormattedString(R.string.login_bind_auth_user_info_template, userName, userId)

        val dialogContent = ResourceUtils.getFormattedString(
            R.string.login_bind_auth_to_phone_template,
            nameWithId,
            LoginHelper.getSnsTypeName(model?.phone)
        )

        val spannableContent = SpannableStringBuilder(dialogContent)
        val spanColor = ResourceUtils.getColor(R.color.login_auth_bind_to_phone_highlight_color)

        // Color and bold are added as two separate spans over the same nameWithId text.
        LoginHelper.applySpan(
            spannableContent,
            nameWithId,
            ForegroundColorSpan(spanColor)
        )

        LoginHelper.applySpan(
            spannableContent,
            nameWithId,
            StyleSpan(Typeface.BOLD)
        )

        // Confirming goes through ForceBindClickListener, which reruns bindPhone with forceBind
        // true; the other button only dismisses the dialog.
        val dlg = DialogUtils.showDoubleButtonDialog(
            activity,
            null,
            spannableContent,
            ResourceUtils.getStringById(R.string.login_bind_auth_yes),
            ForceBindClickListener(fragment),
            ResourceUtils.getStringById(R.string.login_bind_auth_no),
            CancelClickListener
        )
        // The returned dialog is nullable, so show is skipped when none comes back.
        dlg?.show()
    }

    fun bindPhone(fragment: BindPhoneFragment, forceBind: Boolean) {
        // The check below rejects only null text, so empty or blank input is still sent once
        // trimmed.
        val phone = phoneEditText.text?.toString()?.trim()
        val smsCode = codeEditText.text?.toString()?.trim()
        if (phone != null && smsCode != null) {
            // Loading is shown before subscribing; BindResultObserver hides it on both success and
            // error.
            fragment.showLoading()

            // The observer is also the disposable handed to addDisposable, so the fragment can
            // dispose the pending request through it.
            val observer = BindResultObserver(fragment)
            val accountPlugin = PluginManager.get(AccountPlugin::class.java)
            val service = accountPlugin.getPassportService()

            // The country code is fixed; forceBind is the only argument that differs between the
            // first attempt and the retry from the auth dialog.
            val observable = service.loginWithCredentials(
                "+86",
                phone,
                smsCode,
                model?.token ?: "",
                forceBind
            )

            RxUtils.subscribeIoObserveMain(observable).subscribe(observer)

            fragment.addDisposable(observer)
        }
    }

    /**
     * 展示账号信息的提示框
     */
    fun showBindNoticeDialog(fragment: BindPhoneFragment, userName: String?, userId: String?) {
        val nameWithId = ResourceUtils.getFormattedString(R.string.login_bind_auth_user_info_template, userName, userId)
        // Unlike showAuthDialog, this text names only the account and its single button just
        // dismisses, so no rebind follows.
        val dialogContent = ResourceUtils.getFormattedString(R.string.login_auth_bind_bind_phone, nameWithId)

        val spannableContent = SpannableStringBuilder(dialogContent)
        val spanColor = ResourceUtils.getColor(R.color.login_auth_bind_to_phone_highlight_color)

        LoginHelper.applySpan(
            spannableContent,
            nameWithId,
            ForegroundColorSpan(spanColor)
        )

        LoginHelper.applySpan(
            spannableContent,
            nameWithId,
            StyleSpan(Typeface.BOLD)
        )

        val dia = DialogUtils.showSingleButtonDialog(
            activity,
            null,
            spannableContent,
            ResourceUtils.getStringById(R.string.login_bind_auth_i_know),
            ConfirmClickListener
        )
        dia?.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        phoneLoginText.setText(R.string.login_phone_bind_title)
        nextStepText.setText(R.string.login_btn_bind)
        titleHintText.visibility = View.VISIBLE

        nextStepText.isEnabled = false
        // The first attempt is never forced; forcing comes only from confirming the auth dialog.
        nextStepText.setOnClickListener { bindPhone(this, false) }

        // The model is read here, before any click on the button can run bindPhone.
        model = arguments?.getParcelable("extra_bind_phone_model")
    }

    companion object {
    }
}
