/*
 * Builds the detailed upgrade prompt for an UpgradeView host. createView inflates the layout,
 * stores the host callback and wires the clicks; bindInfo then fills in the title and message.
 * Both the close icon and the surrounding close area report onHide. The next-step button notifies
 * the optional UpgradeListener and then reports onShow. bindInfo must follow createView: until
 * then the view fields are null, and the safe calls set nothing.
 */
package com.velbeno.gifshow.tube2.home.upgrade

import android.app.Activity
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.velbeno.gifshow.tube2.TubeResources.id
import com.velbeno.gifshow.tube2.TubeResources.layout
import com.velbeno.gifshow.tube2.TubeResources.string
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.upgrade.UpgradeView
import com.velbeno.upgrade.model.UpgradeInfo
import com.velbeno.utility.NumberFormatter

class DetailedUpgradeView(
        private val listener: UpgradeListener? = null
): UpgradeView {

    /**
     * These fields stay null until createView runs.
     */
    private var closeButton: ImageView? = null
    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var nextStepButton: TextView? = null

    private var closeLayout: RelativeLayout? = null

    /**
     * Holds the host callback passed to the latest createView call.
     */
    private var callback: UpgradeView.UpgradeViewListener? = null

    override fun createView(
            activity: Activity,
            inflater: LayoutInflater,
            callback: UpgradeView.UpgradeViewListener
    ): View {

        this.callback = callback
        val view = inflater.inflate(layout.layout_upgrade_view, null)

        closeButton = view.findViewById(id.iv_upgrade_close)
        titleView = view.findViewById(id.tv_upgrade_title)
        contentView = view.findViewById(id.tv_upgrade_content)
        nextStepButton = view.findViewById(id.tv_upgrade_next_step)

        closeLayout = view.findViewById(id.upgrade_close)

        closeButton?.setOnClickListener {
            this@DetailedUpgradeView.callback?.onHide()
        }
        // The close area behaves the same as the close icon, giving a larger target for the same
        // onHide.
        closeLayout?.setOnClickListener {
            this@DetailedUpgradeView.callback?.onHide()
        }
        nextStepButton?.setOnClickListener {
            // With no listener, a click still reports onShow to the host.
            this@DetailedUpgradeView.listener?.onNextStep()
            this@DetailedUpgradeView.callback?.onShow()
        }

        return view
    }

    override fun bindInfo(upgradeResultInfo: UpgradeInfo, style: Int) {
        // The media path is formatted into the title resource.
        val title = ScreenUtils.getString(
                string.tube_upgrade_title,
                upgradeResultInfo.mediaPath
        )
        titleView?.text = title
        // Lets a long message scroll inside the TextView instead of overflowing the layout.
        contentView?.movementMethod = ScrollingMovementMethod.getInstance()
        // An empty message from UpgradeInfo falls back to the default content text.
        if (NumberFormatter.isEmpty(upgradeResultInfo.message)) {
            contentView?.text = ScreenUtils.getString(string.tube_upgrade_content)
        } else {
            contentView?.text = upgradeResultInfo.message
        }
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
