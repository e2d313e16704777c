package com.velbeno.gifshow.details.slideplay.item.tube

import com.velbeno.gifshow.log.TubeListLogger
import com.velbeno.gifshow.recycler.fragment.PreloadQueue
import com.velbeno.gifshow.tube.TubeInfo
import kotlin.collections.listOf

class TubeInfoAdapter : PreloadQueue() {
    /**
     * A missing tube id maps to the empty string, so every id-less item shares one key.
     */
    override fun keyOf(item: Any) =
        (item as TubeInfo).mTubeId ?: ""
    override fun onItemDispatched(item: Any, type: Int) {
        item as TubeInfo
        report(TubeListLogger.reportTubeList(listOf(item), 4))
    }
    /**
     * Each entry must be a Pair whose second element is a TubeInfo, or the casts throw.
     */
    override fun emit(pairList: List<*>) {
        val list = pairList.map{ (it as Pair<*, *>).second as TubeInfo }
        report(TubeListLogger.reportTubeList(list, 1))
    }
}
