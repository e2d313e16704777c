/*
 * Decides whether to show the home-screen guide dialogs, gating each on stored preference flags.
 * requestLikeGuide fetches channels asynchronously and passes them to showLikeGuideFragment, which
 * shows the like guide and sets guideShown. showOperatorSettingDialog does nothing while
 * guideShown is true, and otherwise takes popup entries from operationWindowList one at a time.
 * guideShown is shared object state that resetGuideShown clears.
 */
package com.velbeno.gifshow.tube2.home.guide

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.eldero.privateinterface.PrivateStrategyCallback
import com.eldero.privateinterface.PrivateStrategyPlugin
import com.eldero.tubelog.kanas.LogPage
import com.eldero.tubelog.kanas.TubeLogger
import com.kuaishou.android.model.music.Playscript
import com.velbeno.gifshow.entity.CommonPreferences
import com.velbeno.gifshow.entity.TubePreferences
import com.velbeno.gifshow.tube2.home.TubeHomeFragment
import com.velbeno.gifshow.tube2.model.response.TubeChannelResponse
import com.velbeno.gifshow.tube2.network.TubeApi
import com.velbeno.gifshow.util.DialogUtils
import com.velbeno.retrofit.consumer.ResponseMapper
import com.velbeno.utility.plugin.PluginManager
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.functions.Consumer

object GuideDialogs {

    /**
     * Set once the like guide has been shown, so the operator dialog is not stacked on top of it
     * in the same session.
     */
    private var guideShown = false

    /**
     * Queue of pending popup entries. showOperatorSettingDialog reads index 0 and removes it, so
     * entries are shown in insertion order.
     */
    val operationWindowList: MutableList<PopupWindowsInfo> by lazy {
        mutableListOf<PopupWindowsInfo>()
    }

    @JvmStatic
    fun resetGuideShown(reset: Boolean) {
        // Clears the flag whatever argument is passed, so the operator dialog can be shown again.
        guideShown = false
    }

    @JvmStatic
    fun showPrivateStrategyDialog(
        fragmentManager: FragmentManager?,
        callback: PrivateStrategyCallback?
    ) {
        // Shows nothing once the strategy has been accepted, and nothing when no FragmentManager
        // is given.
        if (!CommonPreferences.isAcceptPrivateStrategy) {
            fragmentManager?.run {
                PluginManager.get(PrivateStrategyPlugin::class.java).showChooseDialog(this, "privateStrategy", callback)
            }
        }
    }

    @JvmStatic
    fun requestLikeGuide(manager: FragmentManager?, listener: LikeGuideFragment.GuideListener) {

        // The like guide needs the deeplink attempt flag and an accepted strategy, and the
        // like-choose guide must not be done yet.
        if (CommonPreferences.isHasTriedDspDeeplink && !TubePreferences.TubeLikeChooseGuide && CommonPreferences.isAcceptPrivateStrategy) {
            // Fetch errors are swallowed, so a failed request shows no guide and gives no
            // callback.
            SingletonManager.get(TubeApi::class.java).fetchChannels(true).map(ResponseMapper())
                .subscribe(Consumer<TubeChannelResponse> {
                    showLikeGuideFragment(manager, listener, it.channels)
                }, Consumer<Throwable> { })
        }

    }

    private fun showLikeGuideFragment(
        manager: FragmentManager?,
        listener: LikeGuideFragment.GuideListener,
        channels: List<Playscript.Channel>
    ) {
        // The preference checks are repeated because the channel response arrives later, and the
        // flags may have changed in the meantime. An empty channel list shows nothing.
        if (CommonPreferences.isHasTriedDspDeeplink && !TubePreferences.TubeLikeChooseGuide && CommonPreferences.isAcceptPrivateStrategy && channels.isNotEmpty()) {
            manager?.run {

                val dialog = LikeGuideFragment().apply {
                    val list = LikeGuideFragment.SerializableChannelList().apply {
                        this.mChannelList.clear()
                        this.mChannelList.addAll(channels)
                        // remove first channel
                        if (this.mChannelList.size > 2) {
                            this.mChannelList.removeAt(0)
                        }
                    }
                    val args = Bundle().apply {
                        putSerializable("CHANNEL_INFO", list)
                    }
                    arguments = args
                    this.listener = listener
                }
                DialogUtils.show(dialog, this, " likeGuideFragment ")
                // Set only after the dialog has been handed to DialogUtils, which blocks
                // showOperatorSettingDialog from then on.
                guideShown = true
            }
        }
    }



    @JvmStatic
    fun showOperatorSettingDialog(fm: FragmentManager?, page: LogPage) {
        // Unlike the like guide, this needs TubeLikeChooseGuide to be already set.
        if (CommonPreferences.isHasTriedDspDeeplink && TubePreferences.TubeLikeChooseGuide && CommonPreferences.isAcceptPrivateStrategy && !guideShown) {
            fm?.run {
                // Only acts when the first visible fragment is the TubeHomeFragment and a popup
                // entry is queued.
                fragments?.firstOrNull { it.isVisible }?.let {
                    if (it is TubeHomeFragment && operationWindowList.size > 0) {
                        val popupInfo: PopupWindowsInfo = operationWindowList.get(0)
                        val dialog = OperatorSettingDialog().apply {
                            arguments = Bundle().apply {
                                putSerializable("POP_WINDOWS_INFO", popupInfo)
                            }
                            dismissListener = object: OperatorSettingDialog.DismissListener {
                                override fun onDismiss() {
                                    // On dismissal the caller's page is cached in TubeLogger
                                    // again, undoing the dialog's own cachePage call.
                                    TubeLogger.cachePage(page)
                                }

                            }
                        }
                        DialogUtils.show(dialog, this, "OperatorSettingDialog")
                        // The entry is removed after being shown, so each queued popup appears
                        // once.
                        operationWindowList.removeAt(0)
                    }
                }
            }
        }
    }

}
