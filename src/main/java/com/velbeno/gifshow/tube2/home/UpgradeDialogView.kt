/*
 * Supplies the upgrade prompt to the upgrade library through UpgradeViewProvider. createView
 * inflates the layout, caches its child views and wires the close and confirm clicks to the stored
 * callback; bindUpgradeInfo then fills the title, body and button text. createView must come
 * first: until then the fields are null, and the safe calls make binding do nothing.
 */
package com.velbeno.gifshow.tube2.home

import android.app.Activity
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.upgrade.UpgradeViewProvider
import com.velbeno.upgrade.model.UpgradeResultInfo
import com.velbeno.utility.NumberFormatter
class UpgradeDialogView: UpgradeViewProvider {

    private var closeButton: ImageView? = null
    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var nextStepButton: TextView? = null
    private var closeArea: RelativeLayout? = null

    /**
     * Replaced on every createView call, so the clicks always report to the latest callback.
     */
    private var callback: UpgradeViewProvider.Callback? = null

    override fun createView(activity: Activity, inflater: LayoutInflater, callback: UpgradeViewProvider.Callback): View {
        this.callback = callback
        return inflater.inflate(TubeResources.LayoutResources.layout_upgrade_view, null).also {
            closeButton = it.findViewById(TubeResources.IdResources.iv_upgrade_close)
            titleView = it.findViewById(TubeResources.IdResources.tv_upgrade_title)
            contentView = it.findViewById(TubeResources.IdResources.tv_upgrade_content)
            nextStepButton = it.findViewById(TubeResources.IdResources.tv_upgrade_next_step)
            closeArea = it.findViewById(TubeResources.IdResources.upgrade_close)
            // Both the close icon and the larger close area report a cancel.
            closeButton?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    this@UpgradeDialogView.callback?.onCancel()
                }
            })
            closeArea?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    this@UpgradeDialogView.callback?.onCancel()
                }
            })
            // The next-step button is the only path to onConfirm.
            nextStepButton?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    this@UpgradeDialogView.callback?.onConfirm()
                }
            })
        }
    }

    /**
     * The title is formatted with versionName through the tube_upgrade_title format string.
     */
    override fun bindUpgradeInfo(upgradeResultInfo: UpgradeResultInfo, what: Int) {
        val title = ScreenUtils.getString(TubeResources.string.tube_upgrade_title, upgradeResultInfo.versionName)
        titleView?.text=title;
        // Lets a long description scroll inside the text view rather than be cut off.
        contentView?.movementMethod = ScrollingMovementMethod.getInstance();
        // When NumberFormatter.isEmpty reports the description empty, the built-in default text is
        // shown instead.
        if (NumberFormatter.isEmpty(upgradeResultInfo.description)) {
            contentView?.setText(ScreenUtils.getString(TubeResources.string.tube_upgrade_content));
        } else {
            contentView?.setText(upgradeResultInfo.description);
        }
        nextStepButton?.setText(ScreenUtils.getString(TubeResources.string.tube_upgrade_next_step))

    }

    /**
     * These hooks do nothing, so the cached views and callback stay in place until createView runs
     * again.
     */
    override fun onDismiss() {

    }

    override fun onDestroy() {

    }

    override fun onShow() {

    }

}
