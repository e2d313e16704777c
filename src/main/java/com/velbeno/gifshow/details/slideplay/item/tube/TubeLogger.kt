/*
 * Sends tube-related profile-click, play, more-click and recommendation-show actions through
 * ActionLogger, building Bundles of author or tube fields from a TubeInfo.
 */
package com.velbeno.gifshow.details.slideplay.item.tube

import android.os.Bundle
import com.eldero.tubelog.kanas.ActionLogger
import com.velbeno.gifshow.tube.TubeInfo

object TubeLogger {
    /**
     * author_id is added only when present, while author_name is always put, possibly as null.
     */
    fun logProfileClick(tubeInfo: TubeInfo) {
        ActionLogger.logActionDetailed("CLICK_PROFILE", null, Bundle().apply {
            tubeInfo.mUser?.id?.let { putString("author_id", it) }
            putString("author_name", tubeInfo.mUser?.mName)
        })
    }

    /**
     * Sends two Bundles: the first carries only the content type, the second the tube id when
     * present, the name, and the index as a string, so index 0 becomes "0".
     */
    fun logPlayPhoto(tubeInfo: TubeInfo, type: String, index: Int) {
        ActionLogger.logActionDetailed("PLAY_PHOTO",
                Bundle().apply {
                    putString("content_type", type)
                },
                Bundle().apply {
                    tubeInfo.mTubeId?.let { putString("tube_id", it) }
                    putString("tube_name", tubeInfo.mName)
                    putString("index", index.toString())
                })
    }

    fun logMoreClick() {
        ActionLogger.logActionDetailed("CLICK_FOR_MORE", null, null)
    }

    /**
     * Goes through logElement rather than logActionDetailed, with the tube fields in the last
     * argument.
     */
    fun logTubeReco(tubeInfo: TubeInfo, index: Int) {
        ActionLogger.logElement("TUBE_DETAIL_RECO", "SHOW_SERIES",
                null, Bundle().apply {
            tubeInfo.mTubeId?.let { putString("tube_id", it) }
            putString("tube_name", tubeInfo.mName)
            putString("index", index.toString())
        })
    }
}
