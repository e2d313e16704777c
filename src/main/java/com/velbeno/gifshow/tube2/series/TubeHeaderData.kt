/*
 * Wraps a TubeInfo, marking it as the series header row.
 */
package com.velbeno.gifshow.tube2.series

import com.velbeno.gifshow.tube.TubeInfo

data class TubeHeaderData(val tubeInfo: TubeInfo)
