/*
 * A dialog callback that takes the chosen platform model and reports its code to the optional
 * ShareAction. It then runs the full shareTubeInfo flow for the stored TubeInfo with a new
 * toasting callback, returning early when the item is null.
 */
package com.velbeno.gifshow.tube2.share

import androidx.fragment.app.FragmentActivity
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.share.ChannelClickListener

class ShareChannelSelectListener(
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
