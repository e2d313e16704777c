/*
 * Logs share actions through ActionLogger: an entrance click under "CLICK_SHARE_ENTRANCE", and a
 * channel click under "CLICK_SHARE_CHANNEL" with the channel's display name. Both channel
 * functions build the same params.
 */
package com.velbeno.gifshow.share

import android.os.Bundle
import com.eldero.tubelog.kanas.ActionLogger
import com.eldero.tubelog.kanas.ParamsBuilder
import com.velbeno.gifshow.R
import com.velbeno.gifshow.util.ScreenUtils
/**
 * Click on share entrance
 */
fun logShareEntranceClick() {
    logShareEntrance(null)
}

/**
 * Click on share entrance
 */
fun logShareEntrance(extraParams: Bundle?) {
    ActionLogger.logAction("CLICK_SHARE_ENTRANCE", null)
}

/**
 * Click on share channel
 */
fun logChannelClick(position: Int) {
    // Params carry a single "name" entry; for example, position 4 logs the wechat platform string.
    val params = ParamsBuilder().putString("name", platformName(position)).build()
    logShareChannel(params, null)
}

/**
 * Click on share channel
 */
fun logChannelShareClick(position: Int) {
    val params = ParamsBuilder().putString("name", platformName(position)).build()
    logShareChannel(params, null)
}


private fun logShareChannel(params: Bundle?, extraParams: Bundle?) {
    ActionLogger.logActionDetailed("CLICK_SHARE_CHANNEL", params, null)
}


/**
 * Positions 1 through 5 map to localized platform names from string resources; any other position,
 * including 0, is logged as "UNKNOWN".
 */
private fun platformName(position: Int): String = when (position) {
    1 -> ScreenUtils.getString(R.string.tube_share_platform_qq)
    2 -> ScreenUtils.getString(R.string.tube_share_platform_qq_zone)
    3 -> ScreenUtils.getString(R.string.tube_share_platform_weibo)
    4 -> ScreenUtils.getString(R.string.tube_share_platform_wechat)
    5 -> ScreenUtils.getString(R.string.tube_share_platform_wechat_circle)
    else -> "UNKNOWN"
}
