/*
 * Shared base for phone-and-SMS-code screens: it inflates the form, binds its views and tracks the
 * two input lengths that decide which buttons are enabled. Text-change subscriptions update those
 * lengths and recompute button state. Tapping send validates the phone, requests a code and, on
 * success, starts a 60-second resend countdown. Companion functions take the fragment explicitly
 * and change its private fields; the nested timer and observer act through them. Subclasses set
 * the labels and the next-step action, and wrap their own requests in showLoading and hideLoading.
 */
package com.eldero.login.phone.base

import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.eldero.accountinterface.AccountPlugin
import com.eldero.login.R
import com.eldero.login.util.PhoneUtils
import com.eldero.login.util.RxUtils
import com.jakewharton.rxbinding2.widget.RxTextView
import com.kuaishou.android.toast.ToastUtil
import com.velbeno.gifshow.progress.ProgressDialog
import com.velbeno.gifshow.kottor.bind
import com.kuaishou.android.widget.WidgetHelper
import com.velbeno.utility.plugin.PluginManager
import io.reactivex.observers.DisposableObserver

/**
 * @Description: 手机号+短信验证码页面基类
 */
open class BasePhoneLoginFragment : BaseRxFragment() {

    //view
    private val closeView by bind<View>(R.id.iv_close)
    val phoneLoginText by bind<TextView>(R.id.tv_phone_login)
    val titleHintText by bind<TextView>(R.id.tv_title_hint)
    val phoneEditText by bind<EditText>(R.id.et_phone)
    val codeEditText by bind<EditText>(R.id.et_code)
    val sendSmsText by bind<TextView>(R.id.send_sms_code)
    val errorTipsText by bind<TextView>(R.id.tv_error_tips)
    val nextStepText by bind<TextView>(R.id.tv_login_next_step)
    //数据
    private val loadingFragment by lazy {
        ProgressDialog()
    }

    //数据
    private var codeSent = false
    /**
     * Lengths come only from text-change events with the initial value skipped, so both stay 0
     * until the user edits; while codeSent is true, the send button is driven by the countdown
     * alone.
     */
    private var phoneLength: Int = 0
    private var codeLength: Int = 0
    private var countDownTimer: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_phone_verify, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        closeView.setOnClickListener {
            WidgetHelper.hideKeyboard(it.windowToken)

            activity?.finish()
        }

        sendSmsText.isEnabled = false
        sendSmsText.setOnClickListener {
            val phone = phoneEditText.text?.toString()?.trim()
            if (phone == null || phone.isEmpty() || !PhoneUtils.isValidPhone(phone)) {
                errorTipsText.text = getString(R.string.login_phone_error_phone_number)
            } else {
                errorTipsText.text = null
                sendSms(this@BasePhoneLoginFragment, phone)
            }
        }

        addDisposable(RxTextView.afterTextChangeEvents(phoneEditText)
                .skipInitialValue()
                .subscribe { event ->
                    setPhoneLength(this, event.editable()?.length ?: 0)
                    errorTipsText.text = null
                    updateSendSmsState(this)
                    updateNextState(this)
                })

        addDisposable(RxTextView.afterTextChangeEvents(codeEditText)
                .skipInitialValue()
                .subscribe { event ->
                    setCodeLength(this, event.editable()?.length ?: 0)
                    errorTipsText.text = null
                    updateNextState(this)
                })

        phoneEditText.post { WidgetHelper.showKeyboard(phoneEditText) }

        // The 11-character LengthFilter is appended to the filters already present rather than
        // replacing them, so a 12th digit is rejected.
        RxUtils.setupInputFilter(phoneEditText)
        val phoneFilters = phoneEditText.filters
        val lengthFilter = InputFilter.LengthFilter(11)
        phoneEditText.filters = phoneFilters + lengthFilter

        RxUtils.setupInputFilter(codeEditText)
    }

    private fun cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    /**
     * Stops the resend timer so its ticks no longer update the views once the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        cancelCountDown()

        super.onDestroy()
    }

    fun showLoading() {
        // Both calls use one lazily created ProgressDialog, shared by SMS sending and subclass
        // requests.
        loadingFragment.show(parentFragmentManager, "loading")
    }

    fun hideLoading() {
        loadingFragment.dismiss()
    }

    companion object {

        fun updateSendSmsState(fragment: BasePhoneLoginFragment) {
            if (!fragment.codeSent) {
                // With 10 digits the button stays disabled and with 11 it enables; while the resend
                // countdown runs this check is skipped.
                fragment.sendSmsText.isEnabled = fragment.phoneLength >= 11
            }
        }

        fun setPhoneLength(fragment: BasePhoneLoginFragment, length: Int) {
            fragment.phoneLength = length
        }

        fun setCodeLength(fragment: BasePhoneLoginFragment, length: Int) {
            fragment.codeLength = length
        }

        fun updateNextState(fragment: BasePhoneLoginFragment) {
            // Example: an 11-digit phone and a 4-character code enable the button, while an
            // 11-digit phone and a 3-character code keep it disabled.
            fragment.nextStepText.isEnabled = fragment.phoneLength >= 11 && fragment.codeLength >= 4
        }

        fun sendSms(fragment: BasePhoneLoginFragment, phone: String) {
            fragment.showLoading()
            val observer = SendSmsObserver(fragment)

            val sendSmsObservable = (PluginManager.get(AccountPlugin::class.java) as AccountPlugin).getPassportService()
                    .sendSmsCode("+86", phone)

            RxUtils.subscribeIoObserveMain(sendSmsObservable)
                    .subscribe(observer)

            fragment.addDisposable(observer)
        }

        /**
         * Called only from SendSmsObserver.onNext; any running timer is cancelled first, so two
         * countdowns never overlap.
         */
        fun startCountDown(fragment: BasePhoneLoginFragment) {
            fragment.codeSent = true
            fragment.sendSmsText.isEnabled = false
            fragment.cancelCountDown()
            fragment.countDownTimer = ResendCountDownTimer(fragment, 60000, 1000)
            fragment.countDownTimer?.start()
        }
    }

    /**
     * Counts down 60 seconds in 1-second ticks, showing the remaining seconds on the send button,
     * then re-enables it with the resend label.
     */
    class ResendCountDownTimer(private val fragment: BasePhoneLoginFragment, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(60000, 1000) {

        override fun onFinish() {
            fragment.codeSent = false
            fragment.sendSmsText.isEnabled = true
            fragment.sendSmsText.text = fragment.getString(R.string.login_resend)
        }

        override fun onTick(millisUntilFinished: Long) {
            // Example: 59400 ms gives 59 and 600 ms gives 1; the value reaches 0 only below 500
            // ms, which enables the button just before onFinish.
            val value = Math.round(millisUntilFinished / 1000.0)
            fragment.sendSmsText.text = fragment.getString(R.string.login_resend_wait_template, value.toString())
            fragment.sendSmsText.isEnabled = value == 0L
        }
    }

    /**
     * Any emitted value, even false, starts the countdown; the loading dialog is hidden only in
     * onComplete or onError.
     */
    class SendSmsObserver(private val fragment: BasePhoneLoginFragment) : DisposableObserver<Boolean>() {

        override fun onNext(value: Boolean) {
            BasePhoneLoginFragment.startCountDown(fragment)
        }

        override fun onComplete() {
            fragment.hideLoading()
        }

        override fun onError(e: Throwable) {
            fragment.hideLoading()
            ToastUtil.show(R.string.login_phone_send_sms_code_failed)
        }

    }
}
