/*
 * One subject's tubes, opened from a subject card of the home feed (TubeUtils.openSubject). The
 * subject id and name travel as intent extras into TubeSubjectFragment's arguments.
 */
package com.velbeno.gifshow.tube2.subject

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.velbeno.gifshow.base.BaseActivity

class TubeSubjectActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, TubeSubjectFragment().apply { arguments = intent.extras })
            .commitAllowingStateLoss()
    }

    override fun isStatusBarTranslucent() = true

    object Launcher {
        fun launch(activity: Activity, id: Long, name: String) {
            val intent = Intent(activity, TubeSubjectActivity::class.java)
            intent.putExtra(TubeSubjectFragment.KEY_SUBJECT_ID, id)
            intent.putExtra(TubeSubjectFragment.KEY_SUBJECT_NAME, name)
            activity.startActivity(intent)
        }
    }

    companion object {
        @JvmField
        val launcher = Launcher
    }
}
