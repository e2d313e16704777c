package com.velbeno.gifshow.util

import android.content.Context
import com.eldero.logininterface.LoginPlugin
import com.eldero.tubelog.kanas.ActionLogger
import com.kuaishou.android.widget.WidgetHelper
import com.velbeno.gifshow.R
import com.velbeno.gifshow.log.TubeLogger
import com.velbeno.gifshow.retrofit.BaseApi
import com.velbeno.gifshow.retrofit.ResponseConsumer
import com.velbeno.gifshow.util.rx.RxSafe
import com.velbeno.retrofit.consumer.ResponseMapper
import com.velbeno.utility.plugin.PluginManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun followUser(
    context: Context,
    userId: String,
    isFollow: Boolean,
    autoLog: Boolean = true
): Disposable {
    // The event is logged before login, so it is recorded even if login is cancelled or the
    // request fails.
    if (autoLog) logFollowEvent(isFollow)
    val compositeDisposable = CompositeDisposable()
    if (isFollow) {
        // The detail report runs only on follow. It goes into the same composite, so disposing the
        // result cancels it too.
        TubeLogger.reportTubeDetail(userId)?.also {
            compositeDisposable.add(it)
        }
    }
    // The request runs only after login reports true; a false result is dropped by the filter, so
    // nothing is sent and nothing is reported.
    val disposable = PluginManager.get(LoginPlugin::class.java)
            .startLoginWithResult(
                    context,
                    WidgetHelper.getString(R.string.tube_login_can_follow)
            )
            .filter(TruePredicate())
            .flatMap {
                if (isFollow) {
                    // ResponseConsumer sees the raw response before ResponseMapper unwraps it, and
                    // the success consumer runs only after mapping succeeds.
                    BaseApi.tubeService
                            .follow(userId)
                            .doOnNext(ResponseConsumer())
                            .map(ResponseMapper())
                            .doOnNext(FollowSuccessConsumer(userId, isFollow))
                } else {
                    BaseApi.tubeService
                            .unFollow(userId)
                            .doOnNext(ResponseConsumer())
                            .map(ResponseMapper())
                            .doOnNext(FollowCancelConsumer(userId, isFollow))
                }
            }
    // The single returned Disposable cancels both the report and the login-follow chain.
    compositeDisposable.add(RxSafe.subscribeSafely(disposable))
    return compositeDisposable
}

private fun logFollowEvent(isFollow: Boolean) {
    ActionLogger.logAction(if (isFollow) "FOLLOW_USER" else "CANCEL_FOLLOW_USER")
}
