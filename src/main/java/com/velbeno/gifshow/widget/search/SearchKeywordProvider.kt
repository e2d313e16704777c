package com.velbeno.gifshow.widget.search

/** A list that loads for one keyword. */
interface SearchKeywordProvider {
    val keyword: String?
}
