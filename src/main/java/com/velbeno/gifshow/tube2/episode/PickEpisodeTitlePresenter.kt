/*
 * Sets the action bar title to the collection's name. On bind it registers a listener on the
 * assigned EpisodePageList, and when the list reports its first page it shows the tube info's
 * mName, or an empty title when that is null.
 */
package com.velbeno.gifshow.tube2.episode

import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.page.PageListener
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.widget.KwaiActionBar

/**
 * 选集页标题栏，显示合集名称
 *
 */
class PickEpisodeTitlePresenter : BasePresenter() {
    private val toolBar: KwaiActionBar by bindView(TubeResources.ResourceId.title_root)
    /**
     * Must be assigned before onBind; while it is null no listener is registered and the title is
     * never set.
     */
    var pageList: EpisodePageList? = null
    private val titleListener = TitleUpdateListener()

    override fun onBind() {
        super.onBind()
        // Removing before adding keeps repeated binds from registering the same listener twice.
        pageList?.removeListener(titleListener)
        pageList?.addListener(titleListener)
    }

    private inner class TitleUpdateListener : PageListener {
        override fun onLoading(refresh: Boolean) {}

        override fun onError(refresh: Boolean, error: Throwable?) {}

        override fun onDataChanged(refresh: Boolean, fromCache: Boolean) {}

        // EpisodePageList reports each loaded page here; the first argument is true for the first page.
        override fun onLoadingChanged(loadFromCache: Boolean, restore: Boolean) {
            if (loadFromCache) {
                pageList?.tubeInfo?.let {
                    toolBar.setTitle(it.mName ?: "")
                }
            }
        }
    }

}
