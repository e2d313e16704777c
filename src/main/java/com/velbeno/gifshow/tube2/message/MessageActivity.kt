package com.velbeno.gifshow.tube2.message

import android.os.Bundle
import android.view.View
import com.velbeno.gifshow.activity.GifshowBaseActivity
import com.velbeno.gifshow.kottor.ViewBinder
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.widget.KwaiActionBar

class MessageActivity : GifshowBaseActivity() {

  private val mKwaiActionBar: KwaiActionBar by ViewBinder.bind(this, TubeResources.IdRes.title_root)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(TubeResources.LayoutRes.activity_user_message)

    val messageFragment = MessageFragment()
    supportFragmentManager.beginTransaction()
        .replace(TubeResources.IdRes.fragment_container, messageFragment)
        .commit()

    mKwaiActionBar.setNavigationClickListener(object : View.OnClickListener {
      override fun onClick(v: View) {
        onBackPressed()
      }
    })

    mKwaiActionBar.titleTextView?.setText(TubeResources.StringRes.tube_message)
  }

  override fun getPageName(): String {
    return "MESSAGE"
  }
}
