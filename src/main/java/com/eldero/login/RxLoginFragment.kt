/*
 * Starts the login screen and reports the result through a subject that the caller supplies.
 * requestLogin stores the subject and launches LoginActivity. When the fragment resumes after a
 * pause, it emits the current login state, completes the subject and removes itself.
 */
package com.eldero.login

import android.content.Intent
import androidx.fragment.app.Fragment
import com.velbeno.gifshow.entity.UserSession
import io.reactivex.subjects.PublishSubject

class RxLoginFragment : Fragment() {
    private var subject: PublishSubject<Boolean>? = null
    /**
     * This is set on the first pause and never cleared, so any later resume counts as a return
     * from login.
     */
    private var paused: Boolean = false

    fun requestLogin(subject: PublishSubject<Boolean>) {
        this.subject = subject
        context?.let { LoginActivity.start(it) }
    }

    override fun onResume() {
        super.onResume()
        // Back from the login screen: report the login state and detach
        if (paused && subject != null) {
            subject?.onNext(UserSession.isLogin())
            subject?.onComplete()
            activity?.supportFragmentManager?.beginTransaction()?.remove(this)
                ?.commitAllowingStateLoss()
            subject = null
        }
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
