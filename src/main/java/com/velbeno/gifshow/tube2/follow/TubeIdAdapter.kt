/*
 * Keys queued TubeResponse items by tube id and, on emit, gathers their TubeInfo objects into one
 * TubeLogHelper.uploadTubeInfos call whose result goes to trackDisposable.
 */
package com.velbeno.gifshow.tube2.follow

import com.velbeno.gifshow.recycler.fragment.PreloadQueue
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.model.response.TubeResponse

class TubeIdAdapter(private val type: String) : PreloadQueue<Any>() {

    override fun keyOf(item: Any): String {
        // Any item that is not a TubeResponse throws ClassCastException here.
        val response: TubeResponse = item as TubeResponse
        val info: TubeInfo? = response.tube
        // A missing tube or a null mTubeId both give the key "".
        return if (info != null) info.mTubeId ?: "" else ""
    }

    override fun emit(pairList: List<Pair<Int, Any>>) {
        val list: MutableList<TubeInfo> = ArrayList<TubeInfo>()
        for (pair in pairList) {
            // Pairs with a null response or a null tube are skipped.
            val info: TubeInfo? = ((pair as Pair<*, *>).second as TubeResponse?)?.tube
            if (info != null) {
                list.add(info)
            }
        }
        trackDisposable(TubeLogHelper.uploadTubeInfos(list, 1))
    }
}
