/*
 * Hosts the phone login screen: it inflates a single-container layout, places a new
 * PhoneLoginFragment in it, and asks for a translucent status bar.
 */
package com.eldero.login.phone

import android.os.Bundle
import com.eldero.login.R
import com.velbeno.gifshow.activity.GifshowBaseActivity

/**
 * @Description: 手机号登录页面容器
 */
class PhoneLoginActivity : GifshowBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        // Replace rather than add, so the container holds only the fragment placed here.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, PhoneLoginFragment.newInstance())
                    .commit()
        }
    }

    override fun isStatusBarTranslucent(): Boolean {
        return true
    }

    companion object
}
