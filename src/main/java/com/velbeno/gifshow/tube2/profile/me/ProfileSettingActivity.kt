/*
 * Opens the settings screen: it sets activity_user_setting as the layout, puts a new
 * ProfileSettingFragment into fragment_container, makes the action bar's navigation button act like
 * back and titles the bar with the setting string.
 */
package com.velbeno.gifshow.tube2.profile.me

import android.os.Bundle
import android.view.View
import com.velbeno.gifshow.activity.GifshowBaseActivity
import com.velbeno.gifshow.kottor.bindActivityView
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.widget.KwaiActionBar

/**
 * Description: 我的设置页
 */
class ProfileSettingActivity : GifshowBaseActivity() {

    private val mKwaiActionBar: KwaiActionBar by bindActivityView(R.id.title_root)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_setting)
        // A fresh ProfileSettingFragment is built on every onCreate, including one that has saved
        // state.
        val fragment = ProfileSettingFragment()
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()

        mKwaiActionBar.setNavigationClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onBackPressed()
            }

        })
        mKwaiActionBar.titleTextView?.setText(R.string.setting)
    }
}
