/*
 * Supplies the upgrade prompt view for the upgrade library. createView inflates the layout, caches
 * its views, and wires the close button to onCancel and the next-step text to onConfirm.
 * bindUpgradeInfo then fills the title with the version name and sets fixed content and button
 * text. It relies on createView having run first, since before that the view fields are null and
 * nothing is set. The show, hide and destroy hooks do nothing.
 */
package com.velbeno.gifshow.tube2.home

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.upgrade.UpgradeViewProvider
import com.velbeno.upgrade.model.UpgradeResultInfo

class HomeUpgradeView : UpgradeViewProvider {

    /**
     * Kept from createView; the click handlers read it when clicked.
     */
    private var callback: UpgradeViewProvider.Callback? = null

    private var closeButton: ImageView? = null
    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var nextStepView: TextView? = null

    override fun createView(activity: Activity, inflater: LayoutInflater, callback: UpgradeViewProvider.Callback): View {
        this.callback = callback

        // Inflated with no parent, so the caller decides how the view is attached.
        val rootView = inflater.inflate(R.layout.layout_home_upgrade_view, null)
        closeButton = rootView.findViewById(R.id.iv_upgrade_close)
        titleView = rootView.findViewById(R.id.tv_upgrade_title)
        contentView = rootView.findViewById(R.id.tv_upgrade_content)
        nextStepView = rootView.findViewById(R.id.tv_upgrade_next_step)

        closeButton?.setOnClickListener {
            this.callback?.onCancel()
        }
        nextStepView?.setOnClickListener {
            this.callback?.onConfirm()
        }

        return rootView
    }

    override fun bindUpgradeInfo(upgradeResultInfo: UpgradeResultInfo, index: Int) {
        // Title comes from a template filled with versionName from the result.
        val title = ScreenUtils.getString(R.string.tube_upgrade_title_template, upgradeResultInfo.versionName)
        titleView?.text = title

        val content = ScreenUtils.getString(R.string.tube_upgrade_content)
        contentView?.text = content

        val nextStep = ScreenUtils.getString(R.string.tube_upgrade_next_step)
        nextStepView?.text = nextStep
    }

    override fun onShow() {

    }

    override fun onHide() {

    }

    override fun onDestroy() {

    }
}
