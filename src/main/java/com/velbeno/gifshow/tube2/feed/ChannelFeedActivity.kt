/*
 * Hosts one channel's feed. start() puts the channel id and name into the intent, and onCreate
 * places a TubeFeedFragment in the container with that id and a single-type flag, then shows the
 * name as the action bar title. Tapping the bar asks the fragment to go back to top or refresh.
 * The page name, params and refer used for logging come from the channel name.
 */
package com.velbeno.gifshow.tube2.feed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.eldero.tubelog.kanas.ParamsBuilder
import com.kuaishou.android.model.music.Playscript
import com.velbeno.gifshow.base.BaseActivity
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.widget.KwaiActionBar

/**
 * 频道页面
 *
 */
class ChannelFeedActivity : BaseActivity() {

    companion object {
        /**
         * @param channel Playscript.Channel
         */
        fun start(activity: Activity, channel: Playscript.Channel) {
            start(activity, channel.mChannelId, channel.mName)
        }

        /**
         * @param channelId 频道id
         * @param name 频道名称
         */
        fun start(activity: Activity, channelId: String?, name: String?) {
            // Without an id the activity is not started at all, while a null name is still passed
            // on.
            if (channelId == null) {
                return
            }
            val intent = Intent(activity, ChannelFeedActivity::class.java)
            intent.putExtra("channel_id", channelId)
            intent.putExtra("channel_name", name)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TubeResources.ResourceLayout.frag_channel_feed)
        val fragment = TubeFeedFragment()
        val args = Bundle()
        args.putString("channel_id", intent.getStringExtra("channel_id"))
        args.putBoolean("KEY_SINGLE_TYPE", true)
        fragment.arguments = args
        // commitAllowingStateLoss lets the transaction run even after state has been saved,
        // accepting that it may be lost on restore.
        supportFragmentManager.beginTransaction().replace(TubeResources.ResourceId.layout_container, fragment)
            .commitAllowingStateLoss()
        val toolBar = findViewById<KwaiActionBar>(TubeResources.ResourceId.title_root)
        toolBar.setTitle(intent.getStringExtra("channel_name"))
        toolBar.setOnClickListener(RefreshClickListener(this))
    }

    override fun getPageName(): String {
        return "CHANNEL_PAGE"
    }

    override fun getPageParams(): Bundle {
        // Falls back to an empty name when the intent or the extra is missing.
        val name = intent?.getStringExtra("channel_name") ?: ""
        return ParamsBuilder().putString2("name", name).build()
    }

    override fun getPageRefer(): String {
        return intent?.getStringExtra("channel_name") ?: ""
    }

    override fun isStatusBarTranslucent() = true

    private class RefreshClickListener(val activity: ChannelFeedActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Relies on onCreate having put a TubeFeedFragment in layout_container; any other
            // fragment or none makes the cast throw.
            val fragment = activity.supportFragmentManager.findFragmentById(TubeResources.ResourceId.layout_container)
            (fragment as TubeFeedFragment).backToTopOrRefresh()
        }
    }
}
