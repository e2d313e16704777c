/*
 * Shows which phone number and third-party accounts are linked to the current account, and lets
 * the user link or unlink the three social platforms. On create it shows a progress dialog and
 * asks the passport service for the current bindings. The result fills one shared key-to-value
 * map, which updateBindTexts renders into the rows. Tapping a row whose map value is empty runs
 * the bind path (get a token string, then bindBySns). A row that has a value offers a remove item
 * that calls unbindThirdPlatform. Both successful paths end by reloading the bindings, so the map
 * is always rebuilt from the server response.
 */
package com.eldero.login.bind

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.ArrayMap
import android.view.View
import android.widget.TextView
import com.eldero.accountinterface.AccountPlugin
import com.eldero.accountinterface.common.LocalException
import com.eldero.accountinterface.model.OtherUserInfo
import com.eldero.login.R
import com.eldero.login.util.LoginHelper
import com.eldero.login.util.PhoneUtils
import com.eldero.login.util.ResourceUtils
import com.eldero.login.util.RxUtils
import com.kuaishou.android.toast.ToastUtil
import com.velbeno.gifshow.activity.GifshowBaseActivity
import com.velbeno.gifshow.progress.ProgressDialog
import com.velbeno.gifshow.kottor.ViewBinder
import com.velbeno.gifshow.util.DialogUtils
import com.velbeno.gifshow.widget.KwaiActionBar
import com.velbeno.gifshow.widget.TubeListDialog
import com.velbeno.retrofit.model.KwaiException
import com.velbeno.utility.plugin.PluginManager
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.observers.DisposableObserver

// 绑定第三方
class BindThirdPlatformActivity : GifshowBaseActivity() {

    /**
     * Views are bound lazily from the layout: each row container is paired with the TextView that
     * shows its bound value or the unbound label.
     */
    private val mKwaiActionBar by ViewBinder.bindView<KwaiActionBar>(this, R.id.title_root)
    private val mRlPhone by ViewBinder.bindView<View>(this, R.id.rl_phone)
    private val mTvPhone by ViewBinder.bindView<TextView>(this, R.id.tv_phone)
    private val mRlKuaishou by ViewBinder.bindView<View>(this, R.id.rl_kuaishou)
    private val mTvKuaishou by ViewBinder.bindView<TextView>(this, R.id.tv_kuaishou)
    private val mRlWechat by ViewBinder.bindView<View>(this, R.id.rl_wechat)
    private val mTvWechat by ViewBinder.bindView<TextView>(this, R.id.tv_wechat)
    private val mRlQQ by ViewBinder.bindView<View>(this, R.id.rl_qq)
    private val mTvQQ by ViewBinder.bindView<TextView>(this, R.id.tv_qq)

    /**
     * One progress fragment is reused by showLoading and dismissLoading, so every showLoading
     * should be matched by a later dismissLoading on each result path.
     */
    private val mProgressFragment by lazy { ProgressDialog() }

    /**
     * Maps a key such as "QQ" or "PHONE" to a nickname or phone number, where null or empty means
     * not bound. It is written only by loadBindStatus and read by bindOrUnbind and
     * updateBindTexts. The capacity of 4 matches the four keys the screen uses.
     */
    private val mBindThirdPlatformList by lazy { ArrayMap<String, String?>(4) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_third_platform)

        kwaiActionBar.setNavigationClickListener(View.OnClickListener {
            onBackPressed()
        })
        kwaiActionBar.titleTextView?.setText(R.string.tube_bind_third_platform_title)

        // The key strings passed here must equal the snsName values the server returns, or
        // loadBindStatus will store the binding under a key this row never reads.
        mRlKuaishou.setOnClickListener {
            bindOrUnbind("KUAI_SHOU")
        }

        mRlWechat.setOnClickListener {
            bindOrUnbind("WECHAT")
        }

        mRlQQ.setOnClickListener {
            bindOrUnbind("QQ")
        }

        // Both callbacks in loadBindStatus dismiss this dialog, whether the load succeeds or
        // fails.
        showLoading()
        loadBindStatus()
    }


    private fun loadBindStatus() {
        val passportService = PluginManager.get(AccountPlugin::class.java).getPassportService()
        addDisposableIfNotNull(RxUtils.subscribeIoObserveMain(passportService.thirdPlatform)
            .subscribe(Consumer {
                dismissLoading()
                // The three platform keys are reset to null before server data is applied. For
                // example, after QQ is unbound the server no longer lists it, and without this
                // reset the old QQ nickname would stay on screen. If snsBindings is null, all
                // three rows stay unbound.
                bindListOf().put("KUAI_SHOU", null)
                bindListOf().put("QQ", null)
                bindListOf().put("WECHAT", null)

                bindListOf().put("PHONE", it.bindPhone)
                // An snsName outside the three known keys is still stored, but updateBindTexts
                // ignores it.
                it.snsBindings?.forEach {
                    bindListOf().put(it.snsName, it.nickName)
                }
                updateBindTexts()
            }, Consumer {
                dismissLoading()
            }))
    }


   /**
    * Chooses the action from the current map value. For example, with "WECHAT" mapped to "Tom", a
    * tap opens the remove dialog; with null or "" it starts binding.
    */
   private fun  bindOrUnbind(snsType: String) {
       val bindText = bindListOf()[snsType]
       if (bindText.isNullOrEmpty()) {
           showLoading()
           // Each string this observable emits is passed to bindPlatform as the token. The
           // progress dialog stays up on success because bindPlatform's callbacks dismiss it
           // later.
           val localizedStringObservable = PluginManager.get(AccountPlugin::class.java).passportService.requestAuthCode(this, snsType)

           RxUtils.subscribeIoObserveMain(localizedStringObservable)
                   .subscribe(object: Observer<String> {
                       override fun onSubscribe(d: Disposable) {
                           addDisposable(d)
                       }

                       override fun onNext(it: String) {
                           bindPlatform(snsType, it)
                       }

                       override fun onError(e: Throwable) {
                           showAuthError(e)
                           dismissLoading()
                       }

                       override fun onComplete() {

                       }
                   })

       } else {
           // The dialog has a single item, and loading is shown only once that item is picked and
           // unbindPlatform runs.
           TubeListDialog.Builder()
                   .addItem(TubeListDialog.MenuItem(1, ResourceUtils.getStringById(R.string.tube_remove_bind))).setListener(object: TubeListDialog.OnItemClickListener {
               override fun onItemClick() {
                   unbindPlatform(snsType)
               }

           }).build().show(supportFragmentManager, "unbind_dialog")

       }
   }

    private fun dismissLoading() {
        progressFragment.dismiss()
    }
    private val kwaiActionBar: KwaiActionBar
        get() = mKwaiActionBar

    private val progressFragment: ProgressDialog
        get() = mProgressFragment

    private fun bindListOf(): ArrayMap<String, String?> {
        return mBindThirdPlatformList
    }
    
    /**
     * On success the bindings are reloaded, and that reload also closes the progress dialog. On
     * error the dialog is closed first, then the failure is reported.
     */
    private fun  bindPlatform(snsType: String, token: String) {
        val observer = object : DisposableObserver<OtherUserInfo>() {
                    override fun onComplete() {

                    }

                    override fun onNext(response: OtherUserInfo) {
                        loadBindStatus()
                    }

                    override fun onError(e: Throwable) {
                        dismissLoading()
                        if (e is KwaiException) {
                            when (e.errorCode) {
                                // For this error code the response body is cast to OtherUserInfo,
                                // giving null if it is another type. Its id and nickname, possibly
                                // null, go to the confirm dialog.
                                100220006 -> {
                                    val otherUserInfo = e.mResponse.body() as? OtherUserInfo
                                    showBindConfirmDialog(snsType, otherUserInfo?.otherUserId, otherUserInfo?.otherUserNickName)
                                }
                                else -> ToastUtil.info(e.mErrorMessage)
                            }
                        } else {
                            // Errors that are not a KwaiException get a generic bind-failed toast.
                            // A KwaiException with another code shows the server's message
                            // instead.
                            ToastUtil.info(R.string.login_auth_bind_failed_tips)
                        }
                    }
                }
        RxUtils.subscribeIoObserveMain(PluginManager.get(AccountPlugin::class.java).getPassportService().bindBySns(snsType, token))
                .subscribe(observer)
        addDisposable(observer)
    }

    /**
     * Builds the message text. If either the id or the nickname is missing, it uses the short
     * template with only the platform name. Otherwise it inserts a nickname-and-id string into the
     * longer template and highlights it. The platform name is always coloured and bold. The single
     * button only closes the dialog and retries nothing.
     */
    private fun showBindConfirmDialog(snsType: String, otherUserId: String?, otherUserNickName: String?) {
        val thirdPlatformName = LoginHelper.getSnsTypeName(snsType)
        val builder: SpannableStringBuilder
        if (otherUserId.isNullOrEmpty() || otherUserNickName.isNullOrEmpty()) {
            val description = ResourceUtils.getFormattedString(R.string.tube_third_platform_bind, thirdPlatformName)
            builder = SpannableStringBuilder(description)
        } else {
            val userInfo = ResourceUtils.getFormattedString(R.string.tube_third_platform_user_info_template, otherUserNickName, otherUserId)
            val description = ResourceUtils.getFormattedString(R.string.tube_third_platform_bind_with_info,
                    thirdPlatformName, userInfo)
            builder = SpannableStringBuilder(description)
            LoginHelper.applySpan(builder, userInfo, ForegroundColorSpan(ResourceUtils.getColor(R.color.login_auth_bind_to_phone_highlight_color)))
            LoginHelper.applySpan(builder, userInfo, StyleSpan(Typeface.BOLD))
        }
        LoginHelper.applySpan(builder, thirdPlatformName, ForegroundColorSpan(ResourceUtils.getColor(R.color.login_auth_bind_to_phone_highlight_color)))
        LoginHelper.applySpan(builder, thirdPlatformName, StyleSpan(Typeface.BOLD))
        DialogUtils.showSingleButtonDialog(this, null,
                builder,
                ResourceUtils.getStringById(R.string.login_bind_auth_i_know),
                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                ?.show()
    }

    private fun showLoading() {
        progressFragment.show(supportFragmentManager, "loading")
    }

    private fun showAuthError(e: Throwable) {
        // Only a LocalException of type NO_APP gets the specific toast; every other failure gets
        // the generic auth-failed message.
        if (e is LocalException && e.type == LocalException.Type.NO_APP) {
            ToastUtil.info(R.string.login_auth_no_app_tips)
        } else {
            ToastUtil.info(R.string.login_auth_failed_tips)
        }
    }

    /**
     * On success the bindings are reloaded; on failure only the dialog is dismissed and no message
     * is shown.
     */
    private fun unbindPlatform(snsType: String) {
        showLoading()
        val disposable = RxUtils.subscribeIoObserveMain(PluginManager.get(AccountPlugin::class.java).passportService.unbindThirdPlatform(snsType))
                .subscribe(Consumer {
                    loadBindStatus()
                }, Consumer {
                    dismissLoading()
                })
        addDisposable(disposable)
    }

    // mBindThirdPlatformList数据发生变更后更新UI
    private fun updateBindTexts() {
        for ((type, value) in bindListOf()) {
            // A non-empty value is displayed, and a PHONE value is masked first. A null or empty
            // value shows the unbound label; for example, "QQ" mapped to null sets the QQ row to
            // that label.
            val text = if (value.isNullOrEmpty().not()) {
                if (type == "PHONE") {
                    // The outer check has already ruled out null here.
                    PhoneUtils.maskPhoneNumber(value!!)
                } else {
                    value
                }
            } else {
                ResourceUtils.getStringById(R.string.tube_unbind)
            }

            when(type){
                "KUAI_SHOU" -> mTvKuaishou.text = text
                "WECHAT" -> mTvWechat.text = text
                "QQ" -> mTvQQ.text = text
                "PHONE" -> mTvPhone.text = text
            }

        }
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, BindThirdPlatformActivity::class.java)
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
}
