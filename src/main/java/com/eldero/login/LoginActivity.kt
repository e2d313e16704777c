/*
 * Presents the login choices: three buttons run a third-party authorization flow, one opens phone
 * login, and a footer text links to two agreement pages. An authorization tap first records the
 * chosen type in snsType. requestAuthCode then shows the loading dialog and asks the account
 * plugin's passport service for a code, and on success loginWithToken trades that code for a
 * LoginResult, saves the user and closes the page. Both requests go through
 * RxUtils.subscribeIoObserveMain, and their callbacks update views and start activities. The
 * loading dialog is dismissed on every terminal path except a successful authorization, which
 * keeps it up into the login request.
 */
package com.eldero.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.ImageView
import android.widget.TextView
import com.eldero.accountinterface.AccountPlugin
import com.eldero.accountinterface.common.LocalException
import com.eldero.accountinterface.model.LoginResult
import com.eldero.login.edit.LoginEditProfileActivity
import com.eldero.login.phone.PhoneLoginActivity
import com.eldero.login.phone.bind.BindPhoneModel
import com.eldero.login.phone.bind.PhoneBindActivity
import com.eldero.login.util.LoginHelper
import com.eldero.login.util.ResourceUtils
import com.eldero.login.util.RxUtils
import com.eldero.login.widget.ColoredClickableSpan
import com.kuaishou.android.toast.ToastUtil
import com.velbeno.gifshow.activity.GifshowBaseActivity
import com.velbeno.gifshow.progress.ProgressDialog
import com.velbeno.gifshow.kottor.bindView
import com.velbeno.gifshow.webview.TubeWebViewActivity
import com.velbeno.retrofit.model.KwaiException
import com.velbeno.utility.plugin.PluginManager
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver

/**
 * 登录页面，支持第三方账号授权登录及手机号登录
 */
class LoginActivity : GifshowBaseActivity() {

    private val mIvClose: ImageView by bindView(R.id.iv_close)

    private val mTvKwai: TextView by bindView(R.id.tv_login_kwai)

    private val mTvTencent: TextView by bindView(R.id.tv_login_tencent)

    private val mTvWeChat: TextView by bindView(R.id.tv_login_wechat)

    private val mTvPhone: TextView by bindView(R.id.tv_login_phone)

    private val mTvProtocol: TextView by bindView(R.id.tv_privacy)

    /**
     * 授权登录的类型
     */
    private var snsType = "KUAI_SHOU"

    /**
     * 授权码
     */
    private var authCode: String = ""

    /**
     * Created on first use, so the same dialog instance shown in requestAuthCode is the one
     * dismissed in dismissProgress.
     */
    private val progressFragment: ProgressDialog by lazy {
        ProgressDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        mIvClose.setOnClickListener { finish() }

        // Each authorization button sets snsType before requesting, because requestAuthCode reads
        // the type from the field.
        mTvKwai.setOnClickListener {
            setSnsType("KUAI_SHOU")
            requestAuthCode()
        }

        // QQ登录
        mTvTencent.setOnClickListener {
            setSnsType("QQ")
            requestAuthCode()
        }

        // 微信登录
        mTvWeChat.setOnClickListener {
            setSnsType("WECHAT")
            requestAuthCode()
        }

        // 手机号登录
        mTvPhone.setOnClickListener {
            openPhoneLogin()
        }

        val userProtocolText = ResourceUtils.getStringById(R.string.login_protocol_service)
        val privacyProtocolText = ResourceUtils.getStringById(R.string.login_protocol_privacy)

        // The template embeds both link texts, and their positions are looked up afterwards so
        // each span covers exactly its own substring.
        val protocolText = ResourceUtils.getFormattedString(R.string.login_protocol_template,
            userProtocolText, privacyProtocolText)
        val builder = SpannableString(protocolText)

        // 点击使用协议，跳转到 WebView 页面查看
        val userProtocolSpan = ColoredClickableSpan(Runnable {
            TubeWebViewActivity.launch(this@LoginActivity,
                "https://pages.example/block/activity/page/FlggxuBC")
        }, ResourceUtils.getColor(R.color.login_protocol_text_color))
        // indexOf returns -1 when the formatted text does not contain the link text verbatim, and
        // the check then leaves that part unlinked instead of setting an invalid range. Only the
        // first occurrence is linked. For example, a 6-character link text found at index 10 gets
        // a span over 10 until 16.
        val userProtocolTextIndex = protocolText.indexOf(userProtocolText)
        if (userProtocolTextIndex >= 0) {
            builder.setSpan(userProtocolSpan, userProtocolTextIndex,
                userProtocolTextIndex + userProtocolText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // 点击隐私说明，跳转到 WebView 页面查看
        val privacySpan = ColoredClickableSpan(Runnable {
            TubeWebViewActivity.launch(this@LoginActivity,
                "https://pages.example/block/activity/page/bWlUePbs")
        }, ResourceUtils.getColor(R.color.login_protocol_text_color))
        val privacyTextIndex = protocolText.indexOf(privacyProtocolText)
        if (privacyTextIndex >= 0) {
            builder.setSpan(privacySpan, privacyTextIndex,
                privacyTextIndex + privacyProtocolText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        mTvProtocol.text = builder
        // Without LinkMovementMethod the clickable spans receive no taps, and the transparent
        // highlight hides the selection color when a link is pressed.
        mTvProtocol.movementMethod = LinkMovementMethod.getInstance()
        mTvProtocol.highlightColor = Color.TRANSPARENT
    }

    override fun isStatusBarTranslucent() = true

    /**
     * Every close, including those after a successful login or a handoff to another screen, leaves
     * with the slide-out-to-bottom animation, matching the slide-in set by start.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.slide_out_to_bottom)
    }

    companion object Launcher {
        /**
         * 启动登录页面
         */
        @JvmStatic
        fun start(context: Context) {
            startLoginActivity(context)
        }

        /**
         * 启动页面
         */
        private fun startLoginActivity(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            // A non-Activity context has no task to start into, so NEW_TASK is required, and only
            // an Activity caller can set the enter animation.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
            if (context is Activity) {
                context.overridePendingTransition(R.anim.slide_in_from_bottom, 0)
            }
        }
    }

    /**
     * 请求授权码
     */
    private fun requestAuthCode() {
        // Copies the field into a local so the login request uses the type chosen at tap time,
        // even if another button changes snsType while the code request is running.
        val snsType = this.snsType
        progressFragment.show(supportFragmentManager, "loading")

        val accountPlugin = PluginManager.get(AccountPlugin::class.java)

        val observable = accountPlugin.getPassportService().requestAuthCode(this, snsType)
        RxUtils.subscribeIoObserveMain(observable)
            .subscribe(object : Observer<String> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                // The code is stored in the field and read straight back, and the loading dialog
                // stays visible during the follow-up login request.
                override fun onNext(authCode: String) {
                    setAuthCode(authCode)
                    loginWithToken(snsType, getAuthCode())
                }

                // A failed authorization ends the flow here: the toast tells a missing app apart
                // from other failures, and the dialog is closed.
                override fun onError(e: Throwable) {
                    showAuthError(e)
                    dismissProgress()
                }

            })
    }

    /**
     * 设置sns类型
     */
    private fun setSnsType(snsType: String) {
        this.snsType = snsType
    }

    /**
     * 用授权码登录
     *
     * @param snsType 授权类型
     * @param authCode 授权码
     */
    internal fun loginWithToken(snsType: String, authCode: String) {
        val accountPlugin = PluginManager.get(AccountPlugin::class.java)
        val observable = accountPlugin.getPassportService().loginBySns(snsType, authCode)

        RxUtils.subscribeIoObserveMain(observable)
            .subscribe(object : DisposableObserver<LoginResult>() {
                override fun onComplete() {
                }

                override fun onNext(loginResult: LoginResult) {
                    dismissProgress()
                    // The returned id and profile are saved before the page closes.
                    LoginHelper.saveLoginUser(loginResult.userId, loginResult.userProfile)
                    finish()
                }

                override fun onError(e: Throwable) {
                    dismissProgress()
                    // Only a KwaiException carries a server error code; any other throwable gets
                    // the generic login-failure toast.
                    if (e is KwaiException) {
                        // The error code picks the next step: one code opens profile editing and
                        // closes this page, another leads to phone binding, and any other code
                        // shows the server message and keeps the page open.
                        when (e.errorCode) {
                            100110044 -> {
                                // 跳转到编辑资料页面
                                LoginEditProfileActivity.start(this@LoginActivity)
                                finish()
                            }
                            100110049 -> {
                                // 前往手机号绑定
                                val loginResult = e.mResponse.body() as? LoginResult
                                val eSnsProfile = loginResult?.eSnsProfile
                                if (eSnsProfile.isNullOrEmpty()) {
                                    ToastUtil.info(e.mErrorMessage)
                                } else {
                                    // 跳转到绑定手机号的界面
                                    val bindPhoneModel = BindPhoneModel()
                                    // The model's token gets the eSnsProfile value, and its phone
                                    // field gets the sns type string.
                                    bindPhoneModel.token = eSnsProfile
                                    bindPhoneModel.phone = snsType
                                    val context: Context = this@LoginActivity
                                    val intent = Intent(context, PhoneBindActivity::class.java)
                                    if (context !is Activity) {
                                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    }
                                    intent.putExtra("extra_bind_phone_model", bindPhoneModel)
                                    context.startActivity(intent)
                                    finish()
                                }
                            }
                            else -> {
                                ToastUtil.info(e.mErrorMessage)
                            }
                        }

                    } else {
                        ToastUtil.info(R.string.login_auth_login_failed_tips)
                    }
                }
            })
    }

    /**
     * 展示授权登录失败的信息
     */
    internal fun showAuthError(e: Throwable) {
        // Only a LocalException of type NO_APP gets the install hint; every other error gets the
        // generic authorization-failure text.
        if (e is LocalException && e.type == LocalException.Type.NO_APP) {
            // 用户未安装应用
            ToastUtil.info(R.string.login_auth_no_app_tips)
        } else {
            ToastUtil.info(R.string.login_auth_failed_tips)
        }
    }

    /**
     * 打开手机号登录页面
     */
    private fun openPhoneLogin() {
        // This page closes once phone login is opened, so going back from phone login does not
        // return here.
        startActivity(Intent(this, PhoneLoginActivity::class.java))
        finish()
    }

    /**
     * 保存authCode
     */
    internal fun setAuthCode(authCode: String) {
        this.authCode = authCode
    }

    /**
     * 获取保存的authCode
     */
    internal fun getAuthCode(): String {
        return authCode
    }

    /**
     * 关闭加载展示效果
     */
    internal fun dismissProgress() {
        progressFragment.dismiss()
    }
}
