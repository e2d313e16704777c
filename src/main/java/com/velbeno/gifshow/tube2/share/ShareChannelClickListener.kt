/*
 * Handles a chosen share dialog item. A null item is ignored. Otherwise the optional action is
 * told the platform code first, and then shareTubeInfo starts the share with a new
 * ShareResultToaster callback.
 */
package com.velbeno.gifshow.tube2.share

import androidx.fragment.app.FragmentActivity
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.share.ChannelClickListener

class ShareChannelClickListener(
        private val action: ChannelClickListener?,
        private val activity: FragmentActivity,
        private val info: TubeInfo
) : TubeShareDialogFragment.Listener<TubeShareThirdPlatformModel> {

    override fun onSelect(item: TubeShareThirdPlatformModel?) {
        val model = item ?: return
        action?.onChannelClicked(model.getPlatform())
        shareTubeInfo(activity, info, model.getPlatform(), createShareCallback())
    }
}
