/*
 * Binds one long-atlas picture into the row's image view by handing the injected item to
 * ImageBinder at the middle size; when no item has been injected, bind does nothing.
 */
package com.velbeno.gifshow.details.slideplay.item.photo.presenter.longatlas

import com.kuaishou.android.feed.config.PhotoImageSize
import com.velbeno.gifshow.detail.slideplay.SlidePlayState
import com.velbeno.gifshow.details.DetailResources
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.util.ImageBinder

class LongAtlasImagePresenter : BasePresenter() {

    @JvmField var item: SlidePlayState? = null

    private val imageView: KwaiImageView by findView(DetailResources.IdRes.icon)

    override fun onBind() {
        super.onBind()
        val item: SlidePlayState = item ?: return
        ImageBinder.bind(imageView, item, PhotoImageSize.MIDDLE)
    }
}
