/*
 * Drives a screen where a phone number is entered, an SMS code is requested and the code is typed
 * in. Text-change streams on the two fields store their lengths in phoneLength and codeLength, and
 * the companion helpers turn those lengths into the enabled states of the send and next buttons.
 * Tapping send checks the number, shows a progress dialog and requests a code. Success starts a
 * countdown that keeps the send button locked through countingDown until it ends. The
 * subscriptions go through addDisposable and the timer is cancelled in onDestroyView, so
 * view-bound callbacks stop with the view.
 */
package com.eldero.login.phone.verify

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
import com.eldero.login.util.RxUtil
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent
import com.kuaishou.android.toast.ToastUtil
import com.velbeno.gifshow.kottor.bindView
import com.velbeno.gifshow.progress.ProgressDialog
import com.kuaishou.android.widget.WidgetHelper
import com.velbeno.utility.plugin.PluginManager
import io.reactivex.observers.DisposableObserver

open class PhoneVerifyFragment : DisposableFragment() {

    private val mIvClose: View by bindView(R.id.iv_close)

    val mTvPhoneLogin: TextView by bindView(R.id.tv_phone_login)
    val mTvTitleHint: TextView by bindView(R.id.tv_title_hint)
    val mEditPhone: EditText by bindView(R.id.et_phone)
    val mEditCode: EditText by bindView(R.id.et_code)
    val mTvSendSms: TextView by bindView(R.id.send_sms_code)
    val mTvErrorTips: TextView by bindView(R.id.tv_error_tips)
    val mTvNextStep: TextView by bindView(R.id.tv_login_next_step)

    private var phoneLength: Int = 0
    private var codeLength: Int = 0
    /**
     * True while the resend countdown runs, so typing in the phone field cannot re-enable the send
     * button early.
     */
    private var countingDown: Boolean = false

    private var loadingDialog: ProgressDialog? = null

    private var countDownTimer: CountDownTimer? = null

    companion object {
        private fun setPhoneLength(fragment: PhoneVerifyFragment, length: Int) {
            fragment.phoneLength = length
        }

        private fun setCodeLength(fragment: PhoneVerifyFragment, length: Int) {
            fragment.codeLength = length
        }

        /**
         * With the 11-character LengthFilter on the phone field, "at least 11" means exactly 11,
         * so only a full-length number enables sending.
         */
        private fun updateSendButton(fragment: PhoneVerifyFragment) {
            if (!fragment.countingDown) {
                fragment.mTvSendSms.isEnabled = fragment.phoneLength >= 11
            }
        }

        private fun updateNextButton(fragment: PhoneVerifyFragment) {
            // Both fields must be long enough: 11 phone characters and 3 code characters keep next
            // disabled, and a fourth code character enables it.
            fragment.mTvNextStep.isEnabled = (fragment.phoneLength >= 11) && (fragment.codeLength >= 4)
        }

        private fun startCountDown(fragment: PhoneVerifyFragment) {
            fragment.countingDown = true
            fragment.mTvSendSms.isEnabled = false

            // Any earlier timer is cancelled first, so two timers never write to the button at the
            // same time.
            fragment.cancelCountDown()

            fragment.countDownTimer = ResendCountDownTimer(fragment, 60 * 1000L, 1000)
            fragment.countDownTimer?.start()
        }

        private fun requestSmsCode(fragment: PhoneVerifyFragment, phone: String) {
            fragment.showLoading()

            val observer = SendSmsCodeObserver(fragment)

            val loginObservable = PluginManager.get(AccountPlugin::class.java).getPassportService()
                    .sendSmsCode("+86", phone)

            RxUtil.subscribeIoObserveMain(loginObservable)
                    .subscribe(observer)

            // The observer is both the subscriber and the registered disposable, so destroying the
            // view also drops the pending result.
            fragment.addDisposable(observer)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_phone_verify, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The keyboard is hidden before the host activity finishes.
        mIvClose.setOnClickListener { view ->
            WidgetHelper.hideKeyboard(view.windowToken)
            activity?.finish()
        }

        mTvSendSms.isEnabled = false
        mTvSendSms.setOnClickListener { _ ->
            val phone = mEditPhone.text?.trim()?.toString()

            //Check number real
            if (phone.isNullOrEmpty() || !PhoneUtils.isValidPhone(phone)) {
                mTvErrorTips.setText(getString(R.string.login_phone_error_phone_number))
                return@setOnClickListener
            }

            //Send sms code
            mTvErrorTips.text = null
            // phone cannot be null here, because the check above returns on null or empty.
            requestSmsCode(this, phone!!)
        }

        // skipInitialValue drops the event emitted on subscribe, so only real edits clear the
        // error and recompute the buttons. A null editable counts as length 0.
        addDisposable(RxTextView.afterTextChangeEvents(mEditPhone)
                .skipInitialValue()
                .subscribe { event: TextViewAfterTextChangeEvent ->
                    setPhoneLength(this, event.editable()?.length ?: 0)

                    mTvErrorTips.text = null
                    updateSendButton(this)
                    updateNextButton(this)
                })

        addDisposable(RxTextView.afterTextChangeEvents(mEditCode)
                .skipInitialValue()
                .subscribe { event ->
                    setCodeLength(this, event.editable()?.length ?: 0)
                    mTvErrorTips.text = null
                    updateNextButton(this)
                })

        // Posted so the keyboard request runs on a later main-thread turn, after the field is
        // attached.
        mEditPhone.post {
            WidgetHelper.showKeyboard(mEditPhone)
        }

        //Disable whitespace
        RxUtil.addWhitespaceFilter(mEditPhone)
        //Add phone length filter
        mEditPhone.filters = mEditPhone.filters + InputFilter.LengthFilter(11)

        RxUtil.addWhitespaceFilter(mEditCode)
    }

    private fun cancelCountDown() {
        if (this.countDownTimer != null) {
            this.countDownTimer?.cancel()
            this.countDownTimer = null
        }
    }

    /**
     * countingDown is reset so that a recreated view starts with a send button that typing can
     * enable again.
     */
    override fun onDestroyView() {
        cancelCountDown()
        countingDown = false
        super.onDestroyView()
    }

    /**
     * Any previous dialog is dismissed first, so at most one loading dialog is tracked.
     */
    fun showLoading() {
        hideLoading()

        loadingDialog = ProgressDialog()
        loadingDialog?.show(childFragmentManager, "loading")
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * onNext starts the countdown but leaves the dialog showing. The dialog is dismissed in
     * onComplete on success, or in onError, which also shows a failure toast.
     */
    private class SendSmsCodeObserver(private val fragment: PhoneVerifyFragment) : DisposableObserver<Boolean>() {

        override fun onNext(objResp: Boolean) {
            PhoneVerifyFragment.startCountDown(fragment)
        }

        override fun onError(throwable: Throwable) {
            fragment.hideLoading()
            ToastUtil.show(R.string.login_phone_send_sms_code_failed)
        }

        override fun onComplete() {
            fragment.hideLoading()
        }

    }

    private class ResendCountDownTimer(
            private val fragment: PhoneVerifyFragment,
            millisInFuture: Long,
            countDownInterval: Long
    ) : CountDownTimer(60 * 1000L, 1000) {
        /**
         * Clears countingDown so that updateSendButton works again, then unlocks the button and
         * relabels it for a resend.
         */
        override fun onFinish() {
            fragment.countingDown = false
            fragment.mTvSendSms.isEnabled = true
            fragment.mTvSendSms.text = fragment.getString(R.string.login_resend)
        }

        override fun onTick(millisUntilFinished: Long) {
            // Rounding rather than truncating makes the label start at 60: for example, 59,987 ms
            // left gives 59.987 s, which rounds to 60.
            val seconds = millisUntilFinished / 1000.0
            val s = java.lang.Math.round(seconds)
            fragment.mTvSendSms.text = fragment.getString(R.string.login_resend_wait_template, s.toString())
            // The button stays disabled while s is above zero; onFinish re-enables it when the
            // countdown ends.
            fragment.mTvSendSms.isEnabled = s == 0L
        }
    }

}
