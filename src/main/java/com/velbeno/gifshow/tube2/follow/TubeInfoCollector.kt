/*
 * Exposure tracker for follow-tab states. Entries are identified by the primary response's tube
 * id, and each dispatched batch is flattened into tube infos and reported through TubeStatLogger.
 */
package com.velbeno.gifshow.tube2.follow

import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.log.ExposureTracker

class TubeInfoCollector(private val type: String) : ExposureTracker<FollowTabState>() {
    override fun keyOf(item: FollowTabState): String {
        return item.primaryResponse?.tubeInfo?.mTubeId.orEmpty()
    }

    override fun dispatch(pairList: List<Pair<Int, FollowTabState>>) {
        val toMutableList = mutableListOf<TubeInfo>()
        // Each entry adds up to two infos, primary before secondary, and the batch order is kept.
        for (p in pairList) {
            p.second.primaryResponse?.tubeInfo?.also { toMutableList.add(it) }
            p.second.secondaryResponse?.tubeInfo?.also { toMutableList.add(it) }
        }
        TubeStatLogger.sendTubeInfoList(toMutableList, 1).bind()
    }
}
