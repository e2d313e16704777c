/*
 * Hosts a ProfileEditFragment in a full-screen container and passes it an optional UserInfo.
 * Callers launch it through start, which puts the model under the "extra_edit_profile_model" key.
 * onCreate reads the model back under that same key and places it in the fragment's argument
 * Bundle, so the keys in start and onCreate must stay equal.
 */
package com.eldero.login.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.eldero.login.R
import com.eldero.logininterface.UserInfo
import com.velbeno.gifshow.activity.GifshowBaseActivity

class EditProfileActivity : GifshowBaseActivity() {
    override fun isStatusBarTranslucent(): Boolean = true

    companion object {
        @JvmStatic
        fun start(context: Context, model: UserInfo?) {
            val intent = Intent(context, EditProfileActivity::class.java)
            // A context that is not an Activity has no task to launch into, so
            // FLAG_ACTIVITY_NEW_TASK is needed for startActivity to work from it.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            if (model != null) {
                intent.putExtra("extra_edit_profile_model", model)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)

        val model: UserInfo? = intent.getParcelableExtra("extra_edit_profile_model")

        val fragment = ProfileEditFragment()
        val arguments = Bundle()
        if (model != null) {
            arguments.putParcelable("extra_edit_profile_model", model)
        }
        fragment.arguments = arguments
        // Show the fragment in the container.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }
}
