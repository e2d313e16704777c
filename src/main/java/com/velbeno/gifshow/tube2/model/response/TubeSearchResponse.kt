package com.velbeno.gifshow.tube2.model.response

/** Search results as the search page list reads them (same reply as [SearchTubeResponse]). */
typealias TubeSearchResponse = SearchTubeResponse
