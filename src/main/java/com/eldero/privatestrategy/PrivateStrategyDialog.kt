/*
 * Shows the privacy terms in a scrollable body and records whether the user accepts them.
 * Accepting stores that in CommonPreferences, logs PRIVATE_RIGHT_ACCEPT, calls the listener's
 * onCancel and dismisses. Rejecting opens PrivateQuitDialog with the same listener, logs
 * PRIVATE_RIGHT_REJECT and dismisses. Two text links open web pages in TubeWebViewActivity, and
 * the dialog also acts as a LogPage passed to TubeLogger.
 */
package com.eldero.privatestrategy

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.eldero.privateinterface.PrivateStrategyCallback
import com.eldero.tubelog.kanas.ActionLogger
import com.eldero.tubelog.kanas.LogPage
import com.eldero.tubelog.kanas.TubeLogger
import com.velbeno.gifshow.entity.CommonPreferences
import com.velbeno.gifshow.kottor.bindView
import com.velbeno.gifshow.progress.BaseDialogFragment
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.gifshow.webview.TubeWebViewActivity

class PrivateStrategyDialog : BaseDialogFragment(), LogPage {

    /**
     * Set this with setListener before the view is created, or the onConfirm call in onViewCreated
     * is missed. It lives only in memory and is not restored with the fragment.
     */
    private var listener: PrivateStrategyCallback? = null

    private val mAgreeBtn: TextView by bindView(R.id.agree)
    private val mDisAgreeBtn: TextView by bindView(R.id.disagree)
    private val mContent: TextView by bindView(R.id.private_content)
    private val mCompleteStrategy: TextView by bindView(R.id.complete_strategy)
    private val mUserStrategy: TextView by bindView(R.id.user_strategy)

    fun getListener(): PrivateStrategyCallback? {
        return listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.private_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the body TextView scroll by itself when the terms are longer than its height.
        mContent.movementMethod = ScrollingMovementMethod.getInstance()
        mAgreeBtn.setOnClickListener {
            CommonPreferences.isAcceptPrivateStrategy = true
            ActionLogger.logAction("PRIVATE_RIGHT_ACCEPT")
            // The preference is written and the event logged before the listener is told, and the
            // dialog closes last.
            listener?.onCancel()
            dismissAllowingStateLoss()
        }

        mDisAgreeBtn.setOnClickListener {
            // The quit dialog is shown on this fragment's manager before this one dismisses. If
            // the manager is null, no quit dialog appears, but the rejection is still logged and
            // this dialog still closes.
            val fragmentActivity = fragmentManager
            if (fragmentActivity != null) {
                val dialog = PrivateQuitDialog()
                listener?.let { it ->
                    dialog.privateListener = it
                }
                dialog.show(fragmentActivity, "confirmPrivateStrategy")
            }
            ActionLogger.logAction("PRIVATE_RIGHT_REJECT")
            dismissAllowingStateLoss()
        }

        mCompleteStrategy.setOnClickListener {
            // Nothing opens when the fragment is detached and context is null.
            val activity = context
            if (activity != null) {
                TubeWebViewActivity.launch(activity, "https://pages.example/block/activity/page/bWlUePbs")
            }
        }

        mUserStrategy.setOnClickListener {
            val activity = context
            if (activity != null) {
                TubeWebViewActivity.launch(activity, "https://pages.example/block/activity/page/FlggxuBC")
            }
        }

        // This runs each time a view is created, after every click handler is wired. The quit
        // dialog's back button creates a new instance with the same listener, so onConfirm fires
        // again on every return.
        listener?.onConfirm()
        TubeLogger.cachePage(this);
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(ScreenUtils.getColor(R.color.translucent_00_black)))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        // The user cannot dismiss this by back press or outside touch, so only agree or disagree
        // can close it.
        dialog?.setCancelable(false)
        dialog?.window?.attributes?.windowAnimations = R.style.Base_Animation_AppCompat_Tooltip
    }

    fun setListener(listener: PrivateStrategyCallback) {
        this.listener = listener
    }

    /**
     * A fixed name that identifies this dialog as a LogPage. The params and referrer below are
     * both null.
     */
    override fun getPageName(): String? {
        return "PRIVACY_RIGHT_POP"
    }

    override fun getPageParams(): Bundle? {
        return null
    }

    override fun getPageRefer(): String? {
        return null
    }

    override fun getPageInfo() = LogPage.PageInfoBuilder.buildPageInfo(this)

}
