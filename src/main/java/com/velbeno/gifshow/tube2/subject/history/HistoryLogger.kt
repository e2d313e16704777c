package com.velbeno.gifshow.tube2.subject.history

import com.eldero.tubelog.kanas.ActionLogger
import com.eldero.tubelog.kanas.ParamsBuilder

/**
 * Both indexes are passed through as given; the logger does not check their range or base.
 */
fun logTubeInfoClick(
    tubeId: String,
    tubeName: String,
    tubeInfoIndex: Int,
    specialName: String,
    specialIndex: Int,
) {
    // The null second argument leaves the action without extra detail beyond the params bundle.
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
