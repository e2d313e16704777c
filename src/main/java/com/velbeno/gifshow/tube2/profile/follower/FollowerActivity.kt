/*
 * Hosts the follower list screen. It inflates a layout with an action bar and a fragment
 * container, then puts a FollowerFragment in the container and passes on the new-fans count from
 * its launch intent.
 */
package com.velbeno.gifshow.tube2.profile.follower

import android.os.Bundle
import com.velbeno.gifshow.activity.GifshowBaseActivity
import com.velbeno.gifshow.kottor.bindView
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.widget.KwaiActionBar

class FollowerActivity : GifshowBaseActivity() {
    companion object{

    }

    override fun isStatusBarTranslucent(): Boolean {
        return true
    }

    private val mKwaiActionBar: KwaiActionBar by bindView(TubeResources.IdRes.title_root)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TubeResources.LayoutRes.activity_user_follow_list)
        // A missing extra gives 0, so no follower row is marked as a new fan.
        val newFansCount = intent.getLongExtra(FollowerFragment.PARAM_NEW_FANS, 0)
        val fragment = FollowerFragment.newInstance(newFansCount)
        supportFragmentManager.beginTransaction()
            .replace(TubeResources.IdRes.fragment_container, fragment)
            .commit()
        mKwaiActionBar.setNavigationClickListener {
            onBackPressed()
        }
        mKwaiActionBar.titleTextView?.setText(TubeResources.StringRes.tube_fans)
    }
}
