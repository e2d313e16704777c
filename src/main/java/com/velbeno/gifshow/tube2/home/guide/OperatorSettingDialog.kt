/*
 * Shows one queued popup entry as a centered, non-cancelable dialog with a cover image and a close
 * button. onCreate reads the entry from the arguments. onViewCreated sizes and loads the image,
 * wires both clicks and reports the impression, and onActivityCreated styles the window. Both
 * buttons close the dialog through the overridden dismissAllowingStateLoss, so the caller's
 * DismissListener runs first. While open, the dialog caches itself as the current log page.
 */
package com.velbeno.gifshow.tube2.home.guide

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import com.eldero.tubelog.kanas.ActionLogger
import com.eldero.tubelog.kanas.LogPage
import com.eldero.tubelog.kanas.ParamsBuilder
import com.eldero.tubelog.kanas.TubeLogger
import com.kuaishou.android.feed.config.PhotoImageSize
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.kottor.bindView
import com.velbeno.gifshow.router.UrlRouter
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.network.TubeApi
import com.velbeno.gifshow.util.ImageBinder
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.gifshow.widget.DisposableFragment
import com.velbeno.retrofit.consumer.ResponseMapper
import com.velbeno.utility.ViewUtils
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class OperatorSettingDialog : DisposableFragment(), LogPage {

    private var popupInfo: PopupWindowsInfo? = null
    /**
     * Set by the creator before showing; called before every dismissal that goes through
     * dismissAllowingStateLoss.
     */
    var dismissListener: DismissListener? = null

    private val mCloseButton: ImageView by bindView(R.id.operator_close_dialog)

    private val mOperationImage: KwaiImageView by bindView(R.id.operation_image)

    fun interface DismissListener {
        fun onDismiss()
    }

    override fun getPageName(): String {
        return "OPERATION_POP"
    }

    override fun getPageRefer(): String? {
        return null
    }

    override fun getPageInfo() = LogPage.PageInfoBuilder.buildPageInfo(this)

    /**
     * Returns null when the popup has no id, or an empty one. Otherwise it returns a bundle
     * carrying the id as pop_id.
     */
    override fun getPageParams(): Bundle? {
        val id = popupInfo?.mWindowsId
        if (id.isNullOrEmpty()) {
            return null
        }
        val builder = ParamsBuilder().apply {
            putString("pop_id", id)
        }
        return builder.build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Expects the arguments to hold a PopupWindowsInfo under POP_WINDOWS_INFO, because the
        // cast is to a non-null type.
        this.popupInfo = arguments?.getSerializable("POP_WINDOWS_INFO") as PopupWindowsInfo
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.operator_setting_dialog, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mCloseButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // load image
        calcWidthAndHeight()
        // Without a cover URL no image is requested, but the view is still sized and clickable.
        if (popupInfo?.mCoverUrl != null) {
            ImageBinder.setCdnImage(mOperationImage, popupInfo?.mCoverUrl!!, PhotoImageSize.LARGE)
        }
        // Tapping the image opens the action URL only when its scheme is supported and a context
        // is attached; either way the dialog is dismissed.
        mOperationImage.setOnClickListener {
            popupInfo?.mActionUrl?.let {
                if (UrlRouter.isSupportedScheme(it)){
                    context?.run {
                        ActionLogger.logAction("CLICK_OPERATION_POP")
                        UrlRouter.openUrl(this, it)
                    }
                }
            }
            dismissAllowingStateLoss()
        }

        // Reports the popup impression each time the view is created; the result and any error are
        // ignored, and the subscription is held through addDisposable.
        addDisposable(SingletonManager.get(TubeApi::class.java).reportPopupLog(popupInfo?.mWindowsId).map(ResponseMapper())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Any> { }, Consumer<Throwable> { }))
        TubeLogger.cachePage(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The no-title feature is requested before super, because window features must be set
        // before the dialog's content view is installed.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(ScreenUtils.getColor(R.color.tube_transparent)))
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        // With cancel disabled, back and outside taps do not close the dialog; the close button
        // and the image do.
        dialog?.setCancelable(false)
        dialog?.window?.attributes?.windowAnimations = R.style.Base_Animation_AppCompat_Tooltip
    }

    override fun dismissAllowingStateLoss() {
        // The listener runs before the dismissal itself.
        dismissListener?.onDismiss()
        super.dismissAllowingStateLoss()
    }
    /**
     * The image width is five sevenths of the screen width, and the height is that width times
     * 36/26. For a 1080-pixel screen, the width is 771.43, cast to 771, and the height is 1068.
     */
    private fun calcWidthAndHeight() {
        val pageWidth: Float = ViewUtils.getScreenWidth(activity).toFloat()
        val pageHeight = pageWidth * 5.0f / 7.0f
        val operationInfo = mOperationImage.layoutParams
        operationInfo.width = pageHeight.toInt()
        operationInfo.height = (pageHeight * 36.0f / 26.0f).toInt()
        mOperationImage.layoutParams = operationInfo
    }

}
