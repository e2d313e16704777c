/*
 * Runs a follow or unfollow behind a login check and returns one Disposable covering all of it.
 * followUser optionally logs the action, and for a follow it also starts a detail report. It then
 * waits for the login plugin's result, and only a true result goes on to the follow or unfollow
 * API call. That call's response is checked, mapped and passed to the success or cancel consumer.
 * The report and the request share one CompositeDisposable, so disposing the returned value
 * disposes both.
 */
package com.velbeno.gifshow.util

import android.content.Context
import android.os.Bundle
import com.eldero.logininterface.LoginPlugin
import com.eldero.tubelog.kanas.ActionLogger
import com.kuaishou.android.widget.WidgetHelper
import com.velbeno.gifshow.R
import com.velbeno.gifshow.log.TubeLogger
import com.velbeno.gifshow.retrofit.ResponseConsumer
import com.velbeno.gifshow.tube2.network.TubeApiHolder
import com.velbeno.gifshow.util.rx.subscribeSafely
import com.velbeno.retrofit.consumer.ResponseMapper
import com.velbeno.utility.plugin.PluginManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

object FollowHelper {

/** source is the page the follow starts from, logged with the follow action. */
@JvmStatic
@JvmOverloads
fun followUser(
    context: Context,
    userId: String,
    isFollow: Boolean,
    autoLog: Boolean = true,
    source: Int = 0
): Disposable {
    if (autoLog) logFollowEvent(isFollow, source)
    val compositeDisposable = CompositeDisposable()
    if (isFollow) {
        // reportTubeDetail may return null, and then nothing is added for the report.
        TubeLogger.reportTubeDetail(userId)?.also {
            compositeDisposable.add(it)
        }
    }
    // A false login result is dropped by TruePredicate, so no request is sent and no state event
    // is posted when login does not succeed.
    val disposable = PluginManager.get(LoginPlugin::class.java)
            .startLoginWithResult(
                    context,
                    WidgetHelper.getString(R.string.tube_login_can_follow)
            )
            .filter(TruePredicate())
            .flatMap {
                if (isFollow) {
                    TubeApiHolder.tubeService
                            .follow(userId)
                            .doOnNext(ResponseConsumer())
                            .map(ResponseMapper())
                            .doOnNext(FollowSuccessConsumer(userId, isFollow))
                } else {
                    TubeApiHolder.tubeService
                            .unfollow(userId)
                            .doOnNext(ResponseConsumer())
                            .map(ResponseMapper())
                            .doOnNext(FollowCancelConsumer(userId, isFollow))
                }
            }
    compositeDisposable.add(disposable.subscribeSafely())
    return compositeDisposable
}

private fun logFollowEvent(isFollow: Boolean, source: Int) {
    ActionLogger.logActionDetailed(if (isFollow) "FOLLOW_USER" else "CANCEL_FOLLOW_USER", null,
            Bundle().apply { putInt("source", source) })
}
}
