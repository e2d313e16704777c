/*
 * Hosts AvatarEditFragment with an optional UserInfo on a screen that cannot be left by going
 * back, because both swipe-back and the back button are turned off. start puts the model under
 * "extra_edit_profile_model". onCreate moves it into the fragment's argument Bundle under that
 * same key. Without a model the fragment receives an empty Bundle.
 */
package com.eldero.login.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.eldero.login.R
import com.eldero.logininterface.UserInfo
import com.velbeno.gifshow.activity.GifshowBaseActivity

class LoginEditProfileActivity : GifshowBaseActivity() {

    override fun isStatusBarTranslucent(): Boolean = true

    override fun shouldUseSwipeBack(): Boolean = false

    // Back navigation is disabled on this screen.
    override fun onBackPressed() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)

        val model: UserInfo? = intent.getParcelableExtra("extra_edit_profile_model")

        val fragment = AvatarEditFragment()
        val arguments = Bundle()
        if (model != null) {
            arguments.putParcelable("extra_edit_profile_model", model)
        }
        fragment.arguments = arguments
        // Show the fragment in the container.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }

    companion object {
        /**
         * The model defaults to null, and then no extra is added; a context that is not an
         * Activity needs FLAG_ACTIVITY_NEW_TASK for startActivity.
         */
        fun start(context: Context, model: UserInfo? = null) {
            val intent = Intent(context, LoginEditProfileActivity::class.java)
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            if (model != null) {
                intent.putExtra("extra_edit_profile_model", model)
            }
            context.startActivity(intent)
        }
    }
}
