/*
 * Presenter of the rank row that RecommendAdapter builds on feed_list_rank_item.
 */
package com.velbeno.gifshow.tube2.recommend

import com.velbeno.gifshow.kottor.BasePresenter

class TubeRankPresenter : BasePresenter()
