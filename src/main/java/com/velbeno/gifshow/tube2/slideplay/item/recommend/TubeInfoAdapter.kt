/*
 * Reports recommended tubes to TubeRequests.uploadTubeInfos: a click on one item at once, and
 * shown items in batches through the exposure tracker, each with its own type code.
 */
package com.velbeno.gifshow.tube2.slideplay.item.recommend

import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.log.ExposureTracker
import com.velbeno.gifshow.tube2.log.TubeRequests

class TubeInfoAdapter : ExposureTracker<TubeInfo>() {

  override fun keyOf(item: TubeInfo): String {
    return item.mTubeId ?: ""
  }

  fun onItemShown(item: TubeInfo, index: Int) {
    track(item, index)
  }

  fun onItemClicked(item: TubeInfo, index: Int) {
    TubeRequests.uploadTubeInfos(listOf(item), 4).bind()
  }

  override fun dispatch(items: List<Pair<Int, TubeInfo>>) {
    TubeRequests.uploadTubeInfos(items.map { it.second }, 1).bind()
  }
}
