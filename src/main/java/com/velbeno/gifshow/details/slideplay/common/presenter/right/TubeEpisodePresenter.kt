/*
 * On bind, shows the watch-all-episodes area and hides the episode button and its title. Tapping
 * the episode text opens the tube detail screen with the current detail parameter.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.right

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.velbeno.gifshow.detail.PhotoDetailActivity
import com.velbeno.gifshow.details.DetailResources
import com.velbeno.gifshow.details.slideplay.TubeDetailActivity
import com.velbeno.gifshow.kottor.BasePresenter

class TubeEpisodePresenter : BasePresenter() {

    private val mTubeEpisode: LinearLayout by bindView(DetailResources.IdRes.tube_episode_button)
    private val mTitle: TextView by bindView(DetailResources.IdRes.anthology)
    private val mGotoTubeEpisode: TextView by bindView(DetailResources.IdRes.player_episode)
    private val mWatchAll: RelativeLayout by bindView(DetailResources.IdRes.watch_all_episode)

    @JvmField
    var photoDetailParam: PhotoDetailActivity.PhotoDetailParam? = null

    override fun onCreate() {
        // This calls super.onCreate from onCreate.
        super.onCreate()

    }

    override fun onBind() {
        super.onBind()

        mWatchAll.visibility = View.VISIBLE
        mGotoTubeEpisode.setOnClickListener {
            // If no detail parameter has been set, the tap does nothing.
            photoDetailParam?.let { TubeDetailActivity.startTube(it) }
        }

        // GONE takes these views out of the layout, so they leave no gap beside the watch-all
        // area.
        mTubeEpisode.visibility = View.GONE
        mTitle.visibility = View.GONE

    }

}
