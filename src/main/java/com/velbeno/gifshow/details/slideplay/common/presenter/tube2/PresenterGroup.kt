/*
 * Groups the swipe-exit and tube side-feed presenters, adding them in that order when it is
 * constructed.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.tube2

import com.velbeno.gifshow.kottor.BasePresenter

class PresenterGroup : BasePresenter() {

    init {
        addPresenter(SwipeExitPresenter())
        addPresenter(TubeSideFeedPresenter())
    }

}
