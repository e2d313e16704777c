/*
 * Reports tube items to TubeRequests.uploadTubeInfos, once per bound item and once per batch of
 * exposed items, each with its own type code.
 */
package com.velbeno.gifshow.tube2.slideplay.item.recommend

import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.log.ExposureTracker
import com.velbeno.gifshow.tube2.log.TubeRequests

class TubeInfoAdapter : ExposureTracker<Any>() {

  override fun getItemId(item: Any): String {
    val tubeInfo = item as TubeInfo
    return tubeInfo.mTubeId ?: ""
  }

  override fun bindItem(item: Any, index: Int) {
    val tubeInfo = item as TubeInfo
    dispatch(TubeRequests.uploadTubeInfos(listOf(tubeInfo), 4))
  }

  override fun onItemsExposed(pairList: List<Any>) {
    // Entries must be Pairs holding a TubeInfo as second, else the casts throw.
    val feeds = pairList.map { (it as Pair<*, *>).second }.map { it as TubeInfo }
    dispatch(TubeRequests.uploadTubeInfos(feeds, 1))
  }
}
