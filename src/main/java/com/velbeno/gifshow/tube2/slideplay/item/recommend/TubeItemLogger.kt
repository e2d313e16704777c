/*
 * Builds Bundles of author or tube fields and sends them to ActionLogger as action or element
 * events for clicks, plays and series displays.
 */
@file:JvmName("TubeItemLogger")

package com.velbeno.gifshow.tube2.slideplay.item.recommend

import android.os.Bundle
import com.eldero.tubelog.kanas.ActionLogger
import com.velbeno.gifshow.tube.TubeInfo

fun trackClickProfile(tubeInfo: TubeInfo) {
    val bundle = Bundle()
    // author_id is added only when known, while author_name is put even when null.
    tubeInfo.mUser?.id?.let { it -> bundle.putString("author_id", it) }
    bundle.putString("author_name", tubeInfo.mUser?.mName)
    ActionLogger.logActionWithDetail("CLICK_PROFILE", null, bundle)
}

fun trackPlayPhoto(tubeInfo: TubeInfo, type: String, index: Int) {
    val bundle = Bundle()
    val detail = Bundle()
    tubeInfo.mTubeId?.let { detail.putString("tube_id", it) }
    detail.putString("tube_name", tubeInfo.mName)
    // The index is stored as a string, e.g. 3 becomes "3".
    detail.putString("index", index.toString())
    bundle.putString("content_type", type)
    ActionLogger.logActionWithDetail("PLAY_PHOTO", bundle, detail)
}

fun trackClickForMore() {
    ActionLogger.logActionWithDetail("CLICK_FOR_MORE", null, null)
}

fun trackShowSeries(tubeInfo: TubeInfo, index: Int) {
    val detail = Bundle()
    tubeInfo.mTubeId?.let { detail.putString("tube_id", it) }
    detail.putString("tube_name", tubeInfo.mName)
    detail.putString("index", index.toString())
    // Logged as an element rather than an action.
    ActionLogger.logElement("SHOW_SERIES", null, detail)
}
