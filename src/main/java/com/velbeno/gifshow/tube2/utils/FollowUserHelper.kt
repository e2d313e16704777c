/*
 * Toggles a follow relationship behind a login gate. It optionally logs the action, then asks the
 * login plugin for a result. Only after a successful login does it send the follow or unfollow
 * request and post a FollowStateChangeEvent. Every subscription goes into one CompositeDisposable
 * that is returned to the caller, so disposing it cancels the pending prompt and the request
 * together.
 */
package com.velbeno.gifshow.tube2.utils

import android.content.Context
import com.eldero.logininterface.LoginPlugin
import com.eldero.tubelog.kanas.ActionLogger
import com.kuaishou.android.widget.WidgetStrings
import com.velbeno.gifshow.retrofit.ResponseConsumer
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.log.TubeRequests
import com.velbeno.gifshow.tube2.network.TubeApi
import com.velbeno.gifshow.util.rx.subscribeSafely
import com.velbeno.retrofit.consumer.ResponseDataMapper
import com.velbeno.utility.plugin.PluginManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

object FollowUserHelper {
    @JvmStatic
    fun followUser(context: Context, userId: String, isFollow: Boolean, trackKanas: Boolean = true): Disposable {
        if (trackKanas) {
            trackFollowEvent(isFollow)
        }
        val disposable = CompositeDisposable()
        // The tube query is sent only when following, never on unfollow.
        if (isFollow) {
            TubeRequests.sendTubeQuery(userId)?.let {
                disposable.add(it)
            }
        }
        return disposable.apply {
            add(
                subscribeSafely(
                    PluginManager.get(LoginPlugin::class.java)
                        .startLoginWithResult(context, WidgetStrings.getString(R.string.tube_login_can_follow))
                        .filter(LoginResultFilter.INSTANCE) // 只处理登录成功的状况
                        .flatMap {
                            // The event poster runs after the response mapper, so the state change
                            // is announced only once the request emits a mapped response.
                            if (isFollow) {
                                TubeApi.instance.tubeService().follow(userId)
                                    .doOnNext(ResponseConsumer())
                                    .map(ResponseDataMapper())
                                    .doOnNext(FollowEventPoster(userId, isFollow))
                            } else {
                                TubeApi.instance.tubeService().unfollow(userId)
                                    .doOnNext(ResponseConsumer())
                                    .map(ResponseDataMapper())
                                    .doOnNext(UnfollowEventPoster(userId, isFollow))
                            }
                        }
                )
            )
        }
    }

    /**
     * Logged before any request, so the action is recorded even if login is declined or the
     * request fails.
     */
    private fun trackFollowEvent(isFollow: Boolean) {
        ActionLogger.logAction(
            if (isFollow) {
                "FOLLOW_USER"
            } else {
                "CANCEL_FOLLOW_USER"
            }
        )
    }
}
