/*
 * Binds one long-atlas row. When an AtlasItemModel is injected, TubeImageBinder loads it into the
 * icon view at middle image size. Without a model the row is left as it was.
 */
package com.velbeno.gifshow.tube2.slideplay.item.photo.presenter.longatlas

import com.kuaishou.android.feed.config.PhotoImageSize
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.kottor.BaseCardPresenter
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.image.TubeImageBinder

class AtlasImagePresenter : BaseCardPresenter() {
    private val mImageView: KwaiImageView by bindView(R.id.icon)
    @JvmField
    var atlas: AtlasItemModel? = null
    override fun onBind() {
        super.onBind()
        val atlas = atlas ?: return
        TubeImageBinder.bindLongAtlasPhoto(mImageView,atlas,PhotoImageSize.MIDDLE)
    }
}
