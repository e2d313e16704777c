/*
 * Logs share entrance taps and channel taps through ActionLogger. A channel tap is recorded as
 * CLICK_SHARE_CHANNEL, with the platform's display name under the key "name".
 */
package com.velbeno.gifshow.tube2.share

import android.os.Bundle
import com.eldero.tubelog.kanas.ActionLogger
import com.eldero.tubelog.kanas.BundleBuilder
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.util.ScreenUtils
fun logShareChannelClick(that: Int) {
    logShareChannelEvent(BundleBuilder()
            .putString("name", getPlatformName(that))
            .build(), null)
}

fun logShareChannelEvent(data: Bundle?, result: Bundle?) {
    ActionLogger.logActionWithDetail("CLICK_SHARE_CHANNEL", data, null)
}

fun logShareEntranceEvent(data: Bundle?) {
    ActionLogger.logAction("CLICK_SHARE_ENTRANCE", data)
}

/**
 * Maps platform codes 1 to 5 to the same name strings that getSharePlatforms uses. Any other code
 * gives "UNKNOWN": for example, 0 or 6 logs as UNKNOWN.
 */
fun getPlatformName(that: Int): String {
    return when (that) {
        1 -> ScreenUtils.getString(TubeResources.string.tube_share_platform_qq)
        2 -> ScreenUtils.getString(TubeResources.string.tube_share_platform_qq_zone)
        3 -> ScreenUtils.getString(TubeResources.string.tube_share_platform_weibo)
        5 -> ScreenUtils.getString(TubeResources.string.tube_share_platform_wechat_circle)
        4 -> ScreenUtils.getString(TubeResources.string.tube_share_platform_wechat)
        else -> "UNKNOWN"
    }
}
