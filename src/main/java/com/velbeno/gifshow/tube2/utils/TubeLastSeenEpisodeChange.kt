package com.velbeno.gifshow.tube2.utils

import com.kuaishou.android.model.mix.TubeMeta

/**
 * "上次看到的剧集"变化事件，携带对应的 [tubeMeta]。
 */
data class TubeLastSeenEpisodeChange(val tubeMeta: TubeMeta)
