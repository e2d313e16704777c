/*
 * Event carrying a single TubeMeta, compared and printed by value.
 */
package com.velbeno.gifshow.detail.event

import com.kuaishou.android.model.mix.TubeMeta

data class TubeLastSeenEpisodeChange(val tubeMeta: TubeMeta)
