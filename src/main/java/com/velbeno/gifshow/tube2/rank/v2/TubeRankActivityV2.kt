/*
 * Hosts the rank screen: it reads the rank list and the selected rank id from the launching
 * intent, tags each rank with an alternating header color, and puts a TubeRankHostFragmentV2
 * carrying those values into android.R.id.content. The intent extra keys are reused unchanged as
 * the fragment's argument keys, and they match the keys the host fragment reads.
 */
package com.velbeno.gifshow.tube2.rank.v2

import android.os.Bundle
import com.eldero.tubelog.kanas.ParamsBuilder
import com.velbeno.gifshow.base.BaseActivity
import com.velbeno.gifshow.tube2.R

class TubeRankActivityV2: BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取选中 Rank
        val rankInfoList = intent?.getParcelableArrayListExtra<TubeRankHostFragmentV2.TubeRankInfo>(extra_rank_id_list)
        // -1 means no rank to preselect, both when the extra is absent and when there is no
        // intent; the host fragment skips selection for it.
        val currentRankId = intent?.getIntExtra(extra_current_rank_id, -1) ?: -1
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, TubeRankHostFragmentV2().apply {
                arguments = Bundle().apply {
                    if (rankInfoList != null) {
                        // 按位置奇偶交替设置头部背景色
                        rankInfoList.forEachIndexed { index, it: TubeRankHostFragmentV2.TubeRankInfo ->
                            val position = index + 1
                            // Example: index 0 is position 1, which is odd, so it gets the hot
                            // color; index 1 is position 2, so it gets the top color.
                            it.headerBgColor = if (position % 2 == 0) R.color.tube_rank_top_header_bg_color else R.color.tube_rank_hot_header_bg_color
                        }
                        putParcelableArrayList(extra_rank_id_list, rankInfoList)
                    }
                    putInt(extra_current_rank_id, currentRankId)
                }
            })
            .commitAllowingStateLoss()
    }

    override fun getPageName(): String? {
        return "BILLBOARD"
    }

    override fun getPageParams(): Bundle? {
        // Falls back to an empty title so the logged name is never null.
        val currentRankTitle = intent?.getStringExtra(extra_current_rank_title) ?: ""
        return ParamsBuilder().putString2("name", currentRankTitle).build()
    }

    companion object {
        const val extra_rank_id_list = "extra_rank_id_list"
        const val extra_current_rank_id = "extra_current_rank_id"
        const val extra_current_rank_title = "extra_current_rank_title"
    }
}
