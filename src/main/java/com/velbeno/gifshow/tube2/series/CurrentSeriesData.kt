/*
 * Carries one series' episode feeds twice: the list shown in normal order and the list shown when
 * a reversed order is requested.
 */
package com.velbeno.gifshow.tube2.series

import com.kuaishou.android.model.feed.BaseFeed

data class CurrentSeriesData(val videos: List<BaseFeed>,
                             val reverseVideos: List<BaseFeed>)
