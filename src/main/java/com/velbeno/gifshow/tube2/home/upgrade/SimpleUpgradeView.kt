/*
 * Builds the compact upgrade prompt for an UpgradeView host. It is wired like the detailed
 * variant, but with its own layout, no extra close area and fixed content text. createView stores
 * the callback and wires the close and next-step clicks; bindInfo then fills in the text and only
 * has an effect after createView.
 */
package com.velbeno.gifshow.tube2.home.upgrade

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velbeno.gifshow.tube2.TubeResources.id
import com.velbeno.gifshow.tube2.TubeResources.layout
import com.velbeno.gifshow.tube2.TubeResources.string
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.upgrade.UpgradeView
import com.velbeno.upgrade.model.UpgradeInfo

class SimpleUpgradeView(
        private val listener: UpgradeListener? = null
): UpgradeView {

    private var closeButton: ImageView? = null
    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var nextStepButton: TextView? = null

    private var callback: UpgradeView.UpgradeViewListener? = null

    override fun createView(
            activity: Activity,
            inflater: LayoutInflater,
            callback: UpgradeView.UpgradeViewListener
    ): View {

        this.callback = callback
        // The ids looked up below must exist in this layout, or the fields stay null and their
        // clicks and text are skipped.
        val view = inflater.inflate(layout.layout_home_upgrade_view, null)

        closeButton = view.findViewById(id.iv_upgrade_close)
        titleView = view.findViewById(id.tv_upgrade_title)
        contentView = view.findViewById(id.tv_upgrade_content)
        nextStepButton = view.findViewById(id.tv_upgrade_next_step)

        // Only the close icon hides the prompt.
        closeButton?.setOnClickListener {
            this@SimpleUpgradeView.callback?.onHide()
        }
        nextStepButton?.setOnClickListener {
            // The listener runs before the host callback; if the listener is null, only onShow is
            // reported.
            this@SimpleUpgradeView.listener?.onNextStep()
            this@SimpleUpgradeView.callback?.onShow()
        }

        return view
    }

    override fun bindInfo(upgradeResultInfo: UpgradeInfo, style: Int) {
        // The title uses a template resource filled with the media path.
        val title = ScreenUtils.getString(
                string.tube_upgrade_title_template,
                upgradeResultInfo.mediaPath
        )
        titleView?.text = title
        // The content is always the default string; the message carried in UpgradeInfo is not
        // shown here.
        contentView?.text = ScreenUtils.getString(string.tube_upgrade_content)
        nextStepButton?.text = ScreenUtils.getString(string.tube_upgrade_next_step)
    }

    override fun show() {
        // Do not need implement.
    }

    override fun hide() {
        // Do not need implement.
    }

    override fun release() {
        // Do not need implement.
    }
}
