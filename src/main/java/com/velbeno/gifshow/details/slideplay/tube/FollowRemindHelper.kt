/*
 * Holds process-wide follow-reminder state and logging: reminder limits, a threshold, an interval
 * and a count of how many times in a row the same target was recorded. Its init block subscribes
 * on the main thread to LoginEvent and LoginInfo2, and each event of either type calls reset, so
 * the repeat count starts over. The log methods attach an is_login value to LOGIN_AND_FOLLOW,
 * FOLLOW_AND_RETURN and RETURN_DIRECTLY actions, which the dialog listeners call.
 */
package com.velbeno.gifshow.details.slideplay.tube

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import com.eldero.accountinterface.info.LoginInfo2
import com.eldero.accountinterface.event.LoginEvent
import com.eldero.tubelog.kanas.ActionLogger
import com.eldero.tubelog.kanas.LogPage
import com.eldero.tubelog.kanas.ParamsBuilder
import com.eldero.tubelog.kanas.TubeLogger
import com.velbeno.gifshow.util.rx.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers

object FollowRemindHelper {
  var maxShowCount = 3
  var maxRemindCount = 3
  var maxPopCount = 2
  var repeatCount = 0
  var LOGGED_IN = 1
  private val NOT_LOGGED_IN = 0

  @JvmStatic
  var threshold = 0.5f
    private set

  @JvmStatic
  var intervalMillis = 10000L
    private set

  private var lastTarget: String? = null

  /**
   * Reads the mutable LOGGED_IN, so reassigning it changes what the listeners log.
   */
  @JvmStatic
  val loggedInValue: Int
    get() = LOGGED_IN

  @JvmStatic
  val notLoggedInValue: Int
    get() = NOT_LOGGED_IN

  /**
   * Runs on first access to the object, so the reset subscriptions exist only once something has
   * touched FollowRemindHelper.
   */
  init {
    EventBus.toObservable(LoginEvent::class.java)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(AccountResetConsumer, AccountNoopConsumer)

    EventBus.toObservable(LoginInfo2::class.java)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(LogoutResetConsumer, LogoutNoopConsumer)

    threshold = 0.5f
    intervalMillis = 10000L
    maxShowCount = 3
    maxRemindCount = 3
    maxPopCount = 2
    LOGGED_IN = 1
  }

  /**
   * Counts consecutive calls with the same target: A, A, B, B, B gives repeatCount 1, 2, 1, 2, 3.
   * TextUtils.equals compares without throwing on null.
   */
  @JvmStatic
  fun recordTarget(target: String) {
    if (TextUtils.equals(target, lastTarget)) {
      repeatCount += 1
    } else {
      lastTarget = target
      repeatCount = 1
    }
  }

  @JvmStatic
  fun reset() {
    lastTarget = ""
    repeatCount = 0
  }

  /**
   * Treats 0 as never recorded; otherwise expired once more than 86,400,000 ms (one day) of
   * elapsedRealtime has passed, so lastTime must come from the same clock. Example: lastTime 1,000
   * and now 86,401,001 differ by 86,400,001, so it is expired.
   */
  @JvmStatic
  fun isExpired(lastTime: Long): Boolean {
    return lastTime == 0L || SystemClock.elapsedRealtime() - lastTime > 24 * 60 * 60 * 1000
  }

  @JvmStatic
  fun logFollowRemindPop(isLogin: Int) {
    TubeLogger.cachePage(object : LogPage {
      override fun getPageName(): String = "FOLLOW_REMIND_POP"
      override fun getPageRefer(): String? = null
      override fun getPageParams(): Bundle = ParamsBuilder()
        .putInt2("is_login", isLogin)
        .build()
    })
  }

  @JvmStatic
  fun logLoginAndFollow() {
    val params = Bundle()
    params.putInt("is_login", NOT_LOGGED_IN)

    ActionLogger.logActionDetailed("LOGIN_AND_FOLLOW", null, params)
  }

  @JvmStatic
  fun logFollowAndReturn() {
    val params = Bundle()
    params.putInt("is_login", LOGGED_IN)

    ActionLogger.logActionDetailed("FOLLOW_AND_RETURN", null, params)
  }

  @JvmStatic
  fun logReturnDirectly(isLogin: Int) {
    val params = Bundle()
    params.putInt("is_login", isLogin)

    ActionLogger.logActionDetailed("RETURN_DIRECTLY", null, params)
  }
}
