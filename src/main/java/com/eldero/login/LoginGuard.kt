/*
 * Gives callers an Observable<Boolean> that reports whether the user is logged in, and starts the
 * login screen when needed. When the user is already logged in, the stream emits true at once.
 * Otherwise a PublishSubject is handed to a LoginStatusFragment, either found by the tag
 * RxLoginStatus or newly added, and the stream emits whatever that fragment pushes into the
 * subject.
 */
package com.eldero.login

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.kuaishou.android.toast.ToastUtil
import com.velbeno.gifshow.entity.UserStore
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList

/**
 * 登录保护。未登录时拉起登录框，登录成功与否都会通知到.
 */
class LoginGuard(context: Context) {

    /**
     * Lazy, so the fragment is looked up or added only on the first logged-out call and then
     * reused.
     */
    private val loginFragmentLazy = lazy { findOrAddFragment(context) }

    /** 确保已经登录. 当处于未登录状态下，自动拉起登录框 */
    fun ensureLoggedIn(toast: String?): Observable<Boolean> {
        val observables = ArrayList<Observable<Boolean>>()
        if (!UserStore.isLoggedIn) {
            // If no fragment could be obtained, the subject is never fed and the returned stream
            // stays silent; an exception while obtaining it is delivered as an error.
            val subject: PublishSubject<Boolean> = PublishSubject.create()
            observables.add(subject)
            try {
                fragment?.attachSubject(subject)
            } catch (e: Exception) {
                subject.onError(e)
            }
            toast?.let { ToastUtil.info(it) }
        } else {
            observables.add(Observable.just(true))
        }
        // Concat over a one-item list behaves exactly like that single observable.
        return Observable.concat(Observable.fromIterable(observables))
    }

    private val fragment: LoginStatusFragment?
        get() = loginFragmentLazy.value

    private fun findOrAddFragment(context: Context): LoginStatusFragment? {
        return try {
            // A context that is not a FragmentActivity yields null; an exception during lookup or
            // adding is rethrown.
            if (context !is FragmentActivity) null
            else {
                val fragmentManager = context.supportFragmentManager
                // Searching by TAG first lets repeated guards on the same activity share one
                // fragment instead of stacking several.
                val loginStatusFragment =fragmentManager.findFragmentByTag(TAG) as LoginStatusFragment?
                        ?: LoginStatusFragment().also {
                    fragmentManager.beginTransaction().add(it, TAG).commitAllowingStateLoss()
                    fragmentManager.executePendingTransactions()
                }

                loginStatusFragment
            }
        } catch (e: Exception) {
            throw e
        }
    }

    companion object {
        const val TAG = "RxLoginStatus"
    }
}
