/*
 * Reports feed items to TubeLogger as TubeInfo lists, keyed by tube id: batches emitted by
 * PreloadQueue go with type 1 and single dispatched items with type 2.
 */
package com.velbeno.gifshow.tube2.feed

import com.velbeno.gifshow.log.TubeLogger
import com.velbeno.gifshow.recycler.fragment.PreloadQueue
import com.velbeno.gifshow.tube.TubeInfo

/**
 * 合集feed 页面滚动曝光监听器
 */
class TubeFeedListener : PreloadQueue<Any>() {

    override fun emit(items: List<Pair<Int, Any>>) {
        // Every item must be a TubeInfo; any other type throws ClassCastException.
        trackDisposable(TubeLogger.reportTubeList(items.map { it.second as TubeInfo }, 1))
    }

    override fun onItemDispatched(item: Any, position: Int) {
        val tubeList = listOf(item as TubeInfo)
        trackDisposable(TubeLogger.reportTubeList(tubeList, 2))
    }

    override fun keyOf(item: Any) = (item as TubeInfo).mTubeId ?: ""
}
