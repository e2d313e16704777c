/*
 * Top-level helpers that send search click events to ActionLogger: one for clearing history and
 * one for tapping a keyword, with its index and type.
 */
package com.velbeno.gifshow.tube2.search

import android.os.Bundle
import com.eldero.tubelog.kanas.ActionLogger

fun logClearHistory() {
    ActionLogger.logActionDetailed("CLICK_DELETE_HISTORY", null, null)
}

fun logSearchOperation(keyWord: String, i: Int, type: String) {
    val bundle = Bundle().apply {
        putString("keyword", keyWord)
        putInt("keyword_index", i)
        putString("keyword_type", type)
    }
    ActionLogger.logActionDetailed("CLICK_SEARCH_OPERATION_KEYWORD", null, bundle)

}
