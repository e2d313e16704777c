/*
 * Opens one user's profile screen from an id carried in the launching intent and hosts a
 * UserProfileFragment that gets the same id in its arguments under the shared key. The activity
 * finishes at once when the id is missing. The id is read lazily from the intent and also drives
 * page tracking: it decides the page name and fills the page params.
 */
package com.velbeno.gifshow.tube2.profile.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.eldero.tubelog.kanas.BundleBuilder
import com.velbeno.gifshow.base.BaseActivity
import com.velbeno.gifshow.entity.CurrentUser
import com.velbeno.gifshow.tube2.R
import com.velbeno.utility.NumberFormatter
class UserProfileActivity : BaseActivity() {

    /**
     * Reads the intent extra once, on first access, and caches it; it is null when the extra is
     * absent. onCreate, getPageName and getPageParams all share this one lookup.
     */
    private val userIdDelegate by lazy { intent.getStringExtra(userIdExtraKey) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent == null) {
            finish()
            return
        }

        val userId = userIdDelegate
        // A missing extra or one that NumberFormatter.isEmpty rejects ends the screen before any
        // layout is set, so the fragment never starts without an id.
        if (userId == null || NumberFormatter.isEmpty(userId)) {
            finish()
            return
        }

        setContentView(R.layout.activity_user_profile)

        val fragment = UserProfileFragment().apply {
            arguments = Bundle().apply { putString(userIdExtraKey, userId) }
        }
        // replace swaps out whatever fragment is already in the container; commitAllowingStateLoss
        // lets the commit run even after state has been saved.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss()
    }

    override fun getPageName(): String {
        // Matching ids, e.g. both "42", give MY_PROFILE; different ids give PROFILE.
        return if (CurrentUser.getUserId() == userIdDelegate) {
            "MY_PROFILE"
        } else {
            "PROFILE"
        }
    }

    override fun getPageParams(): Bundle? {
        val userId = userIdDelegate
        // With no id there is nothing to report, so no params are sent.
        if (userId.isNullOrEmpty()) {
            return null
        }
        return BundleBuilder()
                .putString("visited_user_id", userId)
                .build()
    }

    override fun shouldReport(): Boolean {
        return true
    }

    override fun isStatusBarTranslucent(): Boolean {
        return true
    }

    companion object Launcher {
        @JvmStatic
        var userIdExtraKey: String = "extra_key_user_id"
            private set

        fun launch(activity: Activity, userId: String) {
            // Empty ids are dropped here, before the activity starts, because onCreate would only
            // finish it.
            if (NumberFormatter.isEmpty(userId)) {
                return
            }
            val intent = Intent(activity, UserProfileActivity::class.java)
            intent.putExtra(userIdExtraKey, userId)
            activity.startActivity(intent)
        }

        /** Same as launch, under the name other screens start it with. */
        @JvmStatic
        fun start(activity: Activity, userId: String) = launch(activity, userId)
    }
}
