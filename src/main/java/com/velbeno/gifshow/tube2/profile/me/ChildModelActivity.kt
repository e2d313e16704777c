/*
 * Hosts ChildModeStateFragment in the activity_child_model layout under an action bar. The
 * fragment is placed in onCreate, and the bar's navigation button acts as back.
 */
package com.velbeno.gifshow.tube2.profile.me

import android.os.Bundle
import android.view.View
import com.velbeno.gifshow.base.BaseActivity
import com.velbeno.gifshow.kottor.bindWidget
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.widget.KwaiActionBar

class ChildModelActivity : BaseActivity() {
    private val kwaiActionBar : KwaiActionBar by bindWidget(TubeResources.ResourceId.title_root)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TubeResources.ResourceLayout.activity_child_model)

        val fragment = ChildModeStateFragment()

        // replace drops whatever fragment the container holds. On recreation, the fragment
        // restored by the system is swapped for a new instance.
        supportFragmentManager.beginTransaction()
            .replace(TubeResources.ResourceId.fragment_container, fragment)
            .commitAllowingStateLoss()
        kwaiActionBar.setNavigationClickListener(object:View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
    }

    /**
     * Answers true to BaseActivity's query about status-bar translucency.
     */
    override fun isStatusBarTranslucent(): Boolean {
        return true
    }
}
