/*
 * Lays out the poster and texture frame of a photo item to fit the current root area. onCreate
 * records the starting root size and forces center-crop on the poster. onBind builds a
 * TextureLayoutAdjuster from the photo's own width and height and applies the root size.
 * sizeListener then reapplies the size each time the scroll range changes. The listener is added
 * to scrollListeners only when an adjuster is built, and it is removed in onUnbind.
 */
package com.velbeno.gifshow.details.slideplay.item.photo.presenter

import android.view.View
import android.widget.ImageView
import com.facebook.drawee.drawable.ScalingUtils
import com.velbeno.gifshow.details.DetailResources
import com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture.TextureLayoutAdjuster
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.homepage.scroll.ScrollRangeListener
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.util.ScreenUtils

class PhotoTexturePresenter : BasePresenter() {

    @JvmField
    var photo: QPhoto? = null

    @JvmField
    var scrollListeners: MutableList<ScrollRangeListener>? = null

    private var textureRenderer: TextureLayoutAdjuster? = null

    private var rootWidth = 0
    private var rootHeight = 0

    private val mTextureFrame: View by bindView(DetailResources.IdRes.texture_view_frame)
    private val mPosterView: KwaiImageView by bindView(DetailResources.IdRes.poster)

    override fun onCreate() {
        super.onCreate()
        rootWidth = ScreenUtils.getScreenShortSide()
        // A root view that has not been laid out yet reports height 0, so the screen's long side
        // stands in until onScrollRangeChanged supplies the real size.
        rootHeight = rootView.run {
            if (height != 0) {
                height
            } else {
                ScreenUtils.getScreenLongSide()
            }
        }
        mPosterView.hierarchy.run {
            setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
        }
        mPosterView.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    override fun onBind() {
        val width = photo?.width ?: return
        val height = photo?.height ?: return
        // A photo with width or height 0 gets no adjuster and no listener; for example, 0 by 1920
        // leaves the layout untouched. A null photo returns before this check.
        if (width != 0 && height != 0) {
            scrollListeners?.add(sizeListener)
            textureRenderer = TextureLayoutAdjuster(
                width,
                height,
                mTextureFrame,
                null,
                false,
                mPosterView,
                false
            )
            textureRenderer?.updateSize(rootWidth, rootHeight, false)
        }
    }

    override fun onUnbind() {
        scrollListeners?.remove(sizeListener)
        super.onUnbind()
    }

    private val sizeListener: ScrollRangeListener = object : ScrollRangeListener {
        override fun onScrollRangeChanged(width: Int, height: Int) {
            rootWidth = width
            rootHeight = height
            textureRenderer?.updateSize(rootWidth, rootHeight, false)
        }
    }

}
