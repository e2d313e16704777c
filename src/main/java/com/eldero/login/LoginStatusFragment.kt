/*
 * Holds at most one subject at a time. attachSubject stores it and starts LoginActivity with the
 * fragment's context, and onResume later pushes the current logged-in state into it
 * and completes it.
 */
package com.eldero.login

import android.content.Intent
import androidx.fragment.app.Fragment
import com.velbeno.gifshow.entity.UserStore
import io.reactivex.subjects.PublishSubject

class LoginStatusFragment : Fragment() {

    /**
     * Set in onPause(); onResume() reports only after onPause() has run, so an onResume() before that leaves the subject
     * waiting.
     */
    private var started = false

    private var subject: PublishSubject<Boolean>? = null

    /** 附加订阅, 一旦完成登录订阅结果会通知到. */
    fun attachSubject(subject: PublishSubject<Boolean>) {
        // A second attach replaces the earlier subject, which then never completes.
        this.subject = subject
        context?.also {
            LoginActivity.start(it) // 拉起登录框.
        }
    }

    // 通知登录结果，随后移除自身
    override fun onResume() {
        super.onResume()
        if (started && subject != null) {
            // The value is read from UserStore at this moment, so it is false when the login
            // screen was left without logging in.
            subject?.onNext(UserStore.isLoggedIn)
            subject?.onComplete()
            activity?.supportFragmentManager?.let { it.beginTransaction().remove(this).commitAllowingStateLoss() }
            // Clearing the subject makes later onResume() calls do nothing until a new subject is
            // attached.
            subject = null
        }
    }

    override fun onPause() {
        super.onPause()
        started = true
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
