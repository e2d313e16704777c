/*
 * Keeps the toolbar title in step with the tube name held by the injected EpisodePageList.
 */
package com.velbeno.gifshow.tube2.episode

import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.page.PageListener
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.widget.KwaiActionBar

class EpisodeTitlePresenter : BasePresenter(){
    private val mToolBar : KwaiActionBar by bindView(TubeResources.IdRes.title_root)
    @JvmField
    var pageList : EpisodePageList? = null
    private val pageListener = EpisodeTitleListener()

    inner class EpisodeTitleListener : PageListener{
        override fun onLoading(isLoading: Boolean) {}
        override fun onLoadingChanged(isLoading: Boolean, hasData: Boolean) {
            // Acts only on a loading event once tubeInfo exists, so the title stays unchanged
            // until a refresh page has filled it. A null name gives an empty title.
            if (isLoading && pageList?.tubeInfo != null){
                mToolBar.setTitle(pageList!!.tubeInfo!!.mName?:"")
            }
        }
        override fun onError(isLoading: Boolean, error: Throwable?) {}
        override fun onDataChanged(isFirstPage: Boolean, isEmpty: Boolean) {}
    }

    override fun onBind() {
        super.onBind()
        // Removing the listener first stops a repeated bind from registering it twice.
        pageList?.removeListener(pageListener)
        pageList?.addListener(pageListener)
    }
}
