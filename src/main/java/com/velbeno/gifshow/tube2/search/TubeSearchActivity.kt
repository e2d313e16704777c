/*
 * Hosts a TubeSearchFragment that fills the whole content area, with a combined slide-and-fade
 * enter transition on API 21 and later.
 */
package com.velbeno.gifshow.tube2.search

import android.os.Build
import android.os.Bundle
import android.transition.Fade
import android.transition.Slide
import android.transition.TransitionSet
import com.velbeno.gifshow.activity.GifshowBaseActivity
import com.velbeno.gifshow.tube.feed.search.TubeSearchFragment
import com.velbeno.utility.ViewUtils

class TubeSearchActivity : GifshowBaseActivity() {
    companion object {
    }

    override fun isStatusBarTranslucent(): Boolean = true

    private lateinit var searchFragment: TubeSearchFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Window features must be requested before super.onCreate sets up the content, or the
            // request throws.
            window.requestFeature(android.view.Window.FEATURE_CONTENT_TRANSITIONS)
        }
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Slide and Fade are grouped in one set so they run together as the window's enter
            // animation.
            TransitionSet().apply {
                addTransition(Slide())
                addTransition(Fade())
                window.enterTransition = this
            }
        }

        ViewUtils.adjustForKeyboard(window)
        val restoredFragment = supportFragmentManager.findFragmentById(android.R.id.content) as? TubeSearchFragment
        searchFragment = restoredFragment ?: TubeSearchFragment()
        // Replacing android.R.id.content makes the fragment's layout the whole screen.
        if (restoredFragment == null) supportFragmentManager.beginTransaction().replace(android.R.id.content, searchFragment).commit()
    }
}
