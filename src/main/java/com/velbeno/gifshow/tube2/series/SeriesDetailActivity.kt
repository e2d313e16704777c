/*
 * Hosts the episode list for one series: start packs a tube id into an Intent, and onCreate copies
 * that id into the arguments of a new TubeSeriesDetailFragment, which then fills the window's
 * content view.
 */
package com.velbeno.gifshow.tube2.series

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.velbeno.gifshow.base.BaseActivity
import com.velbeno.gifshow.tips.TipsHelper
import com.velbeno.gifshow.tips.TipsType

class SeriesDetailActivity : BaseActivity() {

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun isStatusBarTranslucent(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val seriesEpisodeListFragment = TubeSeriesDetailFragment()
        // getStringExtra returns null when the activity is opened without start, and that null is
        // still handed on to the fragment.
        val tubeId = intent.getStringExtra(PARAMS_TUBE_ID_KEY)

        val bundle = Bundle()
        bundle.putSerializable(PARAMS_TUBE_ID_KEY, tubeId)
        seriesEpisodeListFragment.arguments = bundle
        // commitAllowingStateLoss lets the replace run even after state was saved, at the cost of
        // the transaction being dropped if the activity is later restored.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, seriesEpisodeListFragment).commitAllowingStateLoss()
        TipsHelper.hideTips(findViewById(android.R.id.content), TipsType.LOADING_FAILED)
    }

    companion object {
        const val PARAMS_TUBE_ID_KEY = "PARAMS_TUBE_ID_KEY"

        fun start(activity: Activity, tubeId: String) {
            val intent = Intent(activity, SeriesDetailActivity::class.java)
            intent.putExtra(PARAMS_TUBE_ID_KEY, tubeId)
            activity.startActivity(intent)
        }
    }

}
