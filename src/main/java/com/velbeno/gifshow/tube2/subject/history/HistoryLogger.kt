/*
 * Sends analytics events for subject history tube cards through ActionLogger. Every method takes
 * the tube's id, name and index plus the owning subject's name and index, and builds a fresh param
 * bundle with ParamsBuilder. Clicks, plays and avatar taps go through logActionDetailed with only
 * an action name. The card exposure goes through logElement with the page name given first.
 */
package com.velbeno.gifshow.tube2.subject.history

import com.eldero.tubelog.kanas.ActionLogger
import com.eldero.tubelog.kanas.ParamsBuilder

object HistoryLogger {

    /**
     * Logs a tap on a tube card. The other three methods repeat this param set and add their own
     * keys on top.
     */
    fun logTubeInfoClick(
        tubeId: String,
        tubeName: String,
        tubeInfoIndex: Int,
        specialName: String,
        specialIndex: Int,
    ) {
        ActionLogger.logActionDetailed(
            "CLICK_TUBE_INFO",
            null,
            ParamsBuilder()
                .putString("tube_id", tubeId)
                .putString("tube_name", tubeName)
                .putInt("tube_index", tubeInfoIndex)
                .putString("special_name", specialName)
                .putInt("special_index", specialIndex)
                .build(),
        )
    }

    /** The exposure of a tube card on the subject page, with the same params as the click. */
    fun logTubeInfoShow(
        tubeId: String,
        tubeName: String,
        tubeInfoIndex: Int,
        specialName: String,
        specialIndex: Int,
    ) {
        // Unlike the other events, this one names its page explicitly. The value matches
        // getPageName in both the fragment and the activity.
        ActionLogger.logElement(
            "SPECIAL_AGGR_PAGE",
            "SHOW_SERIES",
            null,
            ParamsBuilder()
                .putString("tube_id", tubeId)
                .putString("tube_name", tubeName)
                .putInt("tube_index", tubeInfoIndex)
                .putString("special_name", specialName)
                .putInt("special_index", specialIndex)
                .build(),
        )
    }

    /** A tap on a card's cover, which plays the episode with photoId; a null episode is sent empty. */
    fun logPlayPhoto(
        tubeId: String,
        tubeName: String,
        tubeInfoIndex: Int,
        photoId: String,
        episode: String?,
        specialName: String,
        specialIndex: Int,
    ) {
        // Substituting an empty string keeps the episode key present in every PLAY_PHOTO event,
        // even when no episode is known.
        ActionLogger.logActionDetailed(
            "PLAY_PHOTO",
            null,
            ParamsBuilder()
                .putString("tube_id", tubeId)
                .putString("tube_name", tubeName)
                .putInt("tube_index", tubeInfoIndex)
                .putString("photo_id", photoId)
                .putString("episode", episode ?: "")
                .putString("special_name", specialName)
                .putInt("special_index", specialIndex)
                .build(),
        )
    }

    /** A tap on a card's author avatar. */
    fun logAuthorClick(
        tubeId: String,
        tubeName: String,
        tubeInfoIndex: Int,
        authorId: String,
        specialName: String,
        specialIndex: Int,
    ) {
        // Logged as CLICK_PROFILE with author_id added. The null second argument matches the other
        // detailed actions.
        ActionLogger.logActionDetailed(
            "CLICK_PROFILE",
            null,
            ParamsBuilder()
                .putString("tube_id", tubeId)
                .putString("tube_name", tubeName)
                .putInt("tube_index", tubeInfoIndex)
                .putString("author_id", authorId)
                .putString("special_name", specialName)
                .putInt("special_index", specialIndex)
                .build(),
        )
    }
}
