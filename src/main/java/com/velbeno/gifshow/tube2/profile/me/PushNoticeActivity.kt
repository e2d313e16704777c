/*
 * Opens the push-notification settings screen. start launches it from any Context. onCreate
 * inflates activity_user_setting, puts PushSettingFragment in its container, makes the action
 * bar's navigation button act as back, and sets the push_notice title.
 */
package com.velbeno.gifshow.tube2.profile.me

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.velbeno.gifshow.base.BaseActivity
import com.velbeno.gifshow.kottor.bindWidget
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.widget.KwaiActionBar

class PushNoticeActivity: BaseActivity() {
    private val kwaiActionBar : KwaiActionBar by bindWidget(TubeResources.ResourceId.title_root)

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PushNoticeActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This layout must contain title_root and fragment_container, or the bound action bar and
        // the transaction fail.
        setContentView(TubeResources.ResourceLayout.activity_user_setting)
        val fragment = PushSettingFragment()
        // replace discards any fragment restored into the container, so a recreated activity shows
        // a new PushSettingFragment.
        supportFragmentManager.beginTransaction()
            .replace(TubeResources.ResourceId.fragment_container, fragment)
            .commitAllowingStateLoss()
        kwaiActionBar.setNavigationClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
        // If the bar has no title view, the safe call skips setting the title.
        kwaiActionBar.titleTextView?.setText(TubeResources.ResourceString.push_notice)
    }
}
