/*
 * Null-safe extension helpers for TubeInfo and BaseFeed, plus TubeUtils, which exposes some of
 * them as static methods for Java callers. Each helper turns a missing link into false, null or an
 * empty string.
 */
package com.velbeno.gifshow.util

import com.kuaishou.android.model.feed.BaseFeed
import com.kuaishou.android.model.mix.CoverMeta
import com.kuaishou.android.model.mix.TubeMeta
import com.kuaishou.android.model.music.Playscript
import com.velbeno.gifshow.tube.TubeInfo

fun TubeInfo.isFollowed(): Boolean = mUser?.mUserRelation?.isFollow ?: false

val TubeInfo.firstChannel: Playscript.Channel?
    get() = mChannels?.firstOrNull()

/**
 * Reads only the first feed. A null or empty list, or a first feed without TubeMeta, gives null.
 */
fun getTubeInfo(feed: List<BaseFeed>?) = feed?.getOrNull(0)?.tubeMeta?.mTubeInfo

val BaseFeed.episodeName: String get() = tubeMeta?.mTubeEpisodeInfo?.mEpisodeName ?: ""

val BaseFeed.tubeMeta: TubeMeta?
    get() = getMeta(TubeMeta::class.java)

val BaseFeed.coverMeta: CoverMeta?
    get() = getMeta(CoverMeta::class.java)

object TubeUtils {
    @JvmStatic
    fun isFollowed(info: TubeInfo?): Boolean = info?.isFollowed() ?: false

    @JvmStatic
    fun getFirstChannel(info: TubeInfo?): Playscript.Channel? = info?.firstChannel

    @JvmStatic
    fun getTubeMeta(feed: BaseFeed?): TubeMeta? = feed?.tubeMeta
}
