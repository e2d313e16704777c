/*
 * Opens the episode picker by passing the launching intent's tube id to a new PickEpisodeFragment
 * and showing it with a translucent status bar.
 */
package com.velbeno.gifshow.tube2.episode

import android.graphics.Color
import android.os.Bundle
import com.velbeno.gifshow.activity.GifshowBaseActivity
import com.velbeno.utility.StatusBarUtils

class PickEpisodeActivity : GifshowBaseActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setupStatusBar(this, Color.TRANSPARENT, isStatusBarTranslucent(), true)
        val episodeFragment = PickEpisodeFragment()
        val args = Bundle()
        // PickEpisodeFragment reads this key back, and a missing extra becomes an empty id there.
        args.putString(KEY_TUBE_ID, intent.getStringExtra(KEY_TUBE_ID))
        episodeFragment.arguments = args
       supportFragmentManager.beginTransaction().replace(android.R.id.content, episodeFragment).commit()
    }

    override fun isStatusBarTranslucent(): Boolean {
        return true
    }

    companion object EpisodeCompanion{
        const val KEY_TUBE_ID = "KEY_TUBE_ID"
    }
}
