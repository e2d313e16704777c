/*
 * Opens a screen that lists one channel's feed. start() puts the channel's id and name into intent
 * extras, and onCreate reads them back. The id goes to a TubeFeedFragment placed in the layout
 * container, and the name becomes the action bar title. The extra keys written in start() must
 * match the ones read in onCreate.
 */
package com.velbeno.gifshow.tube2.recommend

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.kuaishou.android.model.music.Playscript
import com.velbeno.gifshow.activity.GifshowBaseActivity
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.feed.TubeFeedFragment
import com.velbeno.gifshow.widget.KwaiActionBar

class ChannelFeedActivity : GifshowBaseActivity() {

    companion object {
        fun start(activity: Activity, channel: Playscript.Channel) {
            val intent = Intent(activity, ChannelFeedActivity::class.java)
            intent.putExtra("channel_id", channel.mChannelId)
            intent.putExtra("channel_name", channel.mName)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TubeResources.LayoutRes.frag_channel_feed)

        //do add fragment
        val fragment = TubeFeedFragment()
        val args = Bundle()
        val channelId = intent.getStringExtra("channel_id")
        args.putString("channel_id", channelId)
        // The fragment gets the same channel_id key together with a single-type flag that is
        // always true here.
        args.putBoolean("KEY_SINGLE_TYPE", true)
        fragment.arguments = args
        // commit() only schedules the replacement, so the fragment is attached after onCreate
        // returns rather than at this line.
        supportFragmentManager.beginTransaction().replace(TubeResources.IdRes.layout_container, fragment).commit()

        //update title
        val actionBar = findViewById<KwaiActionBar>(TubeResources.IdRes.title_root)
        val channelName = intent.getStringExtra("channel_name")
        actionBar.setTitle(channelName)
    }

    override fun isStatusBarTranslucent(): Boolean {
        return true
    }
}
