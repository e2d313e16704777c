/*
 * Hosts the following list: it sets the layout, puts a new FollowingFragment into
 * fragment_container, makes the action bar's navigation button act like the back key and titles
 * the bar with tube_follow. The status bar is asked to be translucent.
 */
package com.velbeno.gifshow.tube2.profile.following

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.velbeno.gifshow.activity.GifshowBaseActivity
import com.velbeno.gifshow.kottor.bindActivityView
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.widget.KwaiActionBar

/**
 * 关注列表 Activity
 */
class FollowingActivity : GifshowBaseActivity() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, FollowingActivity::class.java))
        }
    }

    private val mKwaiActionBar: KwaiActionBar by bindActivityView(R.id.title_root)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_follow_list)
        val fragment = FollowingFragment()
        // A fresh FollowingFragment is built on every onCreate, including one that has saved
        // state.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()

        mKwaiActionBar.setNavigationClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onBackPressed()
            }

        })
        mKwaiActionBar.titleTextView?.setText(R.string.tube_follow)
    }

    override fun isStatusBarTranslucent() = true
}
