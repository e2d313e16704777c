/*
 * Builds parameter bundles from block and tube context and sends each as one named log event
 * through ActionLogger. Every method that takes a TubeInfo returns silently when it is null, and
 * null tube ids, names, episodes and author ids are sent as empty strings. logShowSeries logs an
 * element under a page name, while the others log detailed actions. logShowSeries is the only
 * method with state: it reads and then sets the tube's mShowed flag, so a given tube object is
 * exposed once until that flag is cleared elsewhere.
 */
package com.velbeno.gifshow.tube2.feed

import com.eldero.tubelog.kanas.ActionLogger
import com.eldero.tubelog.kanas.ParamsBuilder
import com.velbeno.gifshow.tube.TubeInfo

object TubeEventReporter {

/**
 * Sends only the block's type, index and name, so no tube null check is needed here.
 */
fun logClickForMore(blockType: String, index: Int, blockName: String) {
    val p = ParamsBuilder()
        .putString("block_type", blockType)
        .putInt("block_index", index)
        .putString("block_name", blockName)
        .build()
    ActionLogger.logActionDetailed("CLICK_FOR_MORE", null, p)
}

/**
 * pageName defaults to "HOME", and an explicitly passed null also falls back to "HOME" at the
 * logElement call.
 */
fun logShowSeries(tube: TubeInfo?, blockType: String, index: Int, blockName: String, position: Int, pageName: String? = "HOME") {
    if (tube == null) return
    if (tube.mShowed) return // 同一剧集只上报一次
    val tubeId = tube.mTubeId ?: ""
    val tubeName = tube.mName ?: ""
    val p = ParamsBuilder()
        .putString("block_type", blockType)
        .putInt("block_index", index)
        .putString("block_name", blockName)
        .putString("tube_id", tubeId)
        .putString("tube_name", tubeName)
        .putInt("tube_index", position)
        .build()
    ActionLogger.logElement(pageName ?: "HOME", "SHOW_SERIES", null, p)
    // The flag is set only after logElement returns, so if logging throws, the tube stays unmarked
    // and a later call logs it again.
    tube.mShowed = true
}

/**
 * Carries the same block and tube fields as logShowSeries plus photo_id and episode, with a null
 * episode sent as "". No shown flag is checked, so every call logs.
 */
fun logPlayPhoto(tube: TubeInfo?, blockType: String, index: Int, blockName: String, position: Int, photoId: String, episode: String?) {
    if (tube == null) return
    val tubeId = tube.mTubeId ?: ""
    val tubeName = tube.mName ?: ""
    val p = ParamsBuilder()
        .putString("block_type", blockType)
        .putInt("block_index", index)
        .putString("block_name", blockName)
        .putString("tube_id", tubeId)
        .putString("tube_name", tubeName)
        .putInt("tube_index", position)
        .putString("photo_id", photoId)
        .putString("episode", episode ?: "")
        .build()
    ActionLogger.logActionDetailed("PLAY_PHOTO", null, p)
}

/**
 * Same fields as logShowSeries without the exposure flag, so repeated clicks each produce an
 * event.
 */
fun logClickTubeInfo(tube: TubeInfo?, blockType: String, index: Int, blockName: String, position: Int) {
    if (tube == null) return
    val tubeId = tube.mTubeId ?: ""
    val tubeName = tube.mName ?: ""
    val p = ParamsBuilder()
        .putString("block_type", blockType)
        .putInt("block_index", index)
        .putString("block_name", blockName)
        .putString("tube_id", tubeId)
        .putString("tube_name", tubeName)
        .putInt("tube_index", position)
        .build()
    ActionLogger.logActionDetailed("CLICK_TUBE_INFO", null, p)
}

/**
 * Adds author_id to the common block and tube fields, with a null author sent as an empty string.
 */
fun logClickProfile(tube: TubeInfo?, blockType: String, index: Int, blockName: String, position: Int, authorId: String?) {
    if (tube == null) return
    val tubeId = tube.mTubeId ?: ""
    val tubeName = tube.mName ?: ""
    val p = ParamsBuilder()
        .putString("block_type", blockType)
        .putInt("block_index", index)
        .putString("block_name", blockName)
        .putString("tube_id", tubeId)
        .putString("tube_name", tubeName)
        .putInt("tube_index", position)
        .putString("author_id", authorId ?: "")
        .build()
    ActionLogger.logActionDetailed("CLICK_PROFILE", null, p)
}
}
