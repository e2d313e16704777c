/*
 * Keys tube items by tube id for the preload queue, and reports each single dispatch and each
 * batched emit through TubeLogger.reportTubeList while tracking the returned disposable.
 */
package com.velbeno.gifshow.details.slideplay.item.tube

import com.velbeno.gifshow.log.TubeLogger
import com.velbeno.gifshow.recycler.fragment.PreloadQueue
import com.velbeno.gifshow.tube.TubeInfo
import kotlin.collections.listOf

class TubeInfoAdapter : PreloadQueue<TubeInfo>() {
    override fun keyOf(item: TubeInfo) =
        item.mTubeId ?: ""
    override fun onItemDispatched(item: TubeInfo, position: Int) {
        trackDisposable(TubeLogger.reportTubeList(listOf(item), 4))
    }
    override fun emit(items: List<Pair<Int, TubeInfo>>) {
        // Positions are dropped; only the items are reported.
        val list = items.map { it.second }
        trackDisposable(TubeLogger.reportTubeList(list, 1))
    }
}
