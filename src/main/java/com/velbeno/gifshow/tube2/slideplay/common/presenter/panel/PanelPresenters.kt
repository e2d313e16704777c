/*
 * Bundles the swipe-back and side-feed presenters so they bind as one unit.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.panel

import com.velbeno.gifshow.kottor.BaseCardPresenter

class PanelPresenters : BaseCardPresenter() {

    init {
        add(TubeSwipeBackPresenter())
        add(TubeSideFeedPresenter())
    }
}
