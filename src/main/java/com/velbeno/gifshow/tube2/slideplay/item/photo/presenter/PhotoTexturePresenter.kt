/*
 * Fits a photo's texture frame and poster to the photo's aspect ratio inside the available view
 * area. onCreate seeds that area from the screen width and the root view height, and onBind builds
 * a VideoAspectLayouter from the photo's media size and applies the area. The size listener later
 * stores new dimensions and pushes them to the same layouter.
 */
package com.velbeno.gifshow.tube2.slideplay.item.photo.presenter

import android.view.View
import android.widget.ImageView
import com.facebook.drawee.drawable.ScalingUtils
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.homepage.listener.SizeChangeListener
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.kottor.BaseCardPresenter
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture.VideoAspectLayouter
import com.velbeno.gifshow.util.ScreenUtils
class PhotoTexturePresenter : BaseCardPresenter() {
    private val mTextureFrame: View by bindView(R.id.texture_view_frame)
    private val mPosterView: KwaiImageView by bindView(R.id.poster)

    @JvmField
    var photo: QPhoto? = null
    @JvmField
    var listeners: MutableList<SizeChangeListener>? = null

    private var viewWidth: Int = 0
    private var viewHeight: Int = 0

    private var texturePresenter: VideoAspectLayouter? = null

    /**
     * Stores the latest size so a later bind uses it. Before the first successful bind the
     * layouter is null, so only the size is kept.
     */
    private val sizeListener = object : SizeChangeListener {
        override fun onSizeChanged(w: Int, h: Int) {
            viewWidth = w
            viewHeight = h
            texturePresenter?.updateSize(viewWidth, viewHeight, false)
        }
    }

    override fun onCreate() {
        super.onCreate()
        viewWidth = ScreenUtils.getScreenWidth()
        val rootView = rootView
        // The root height is 0 before layout, so the screen height is used instead.
        viewHeight = rootView.height.takeIf { rootView.height != 0 } ?: ScreenUtils.getScreenHeight()

        mPosterView.hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
        mPosterView.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    override fun onBind() {
        val photo = photo ?: return
        val mediaWidth = photo.width
        val mediaHeight = photo.height
        // Zero media dimensions give no aspect ratio, so binding stops before it registers the
        // listener or creates a layouter.
        if (mediaWidth == 0 || mediaHeight == 0) return
        listeners?.add(sizeListener)

        texturePresenter = VideoAspectLayouter(mediaWidth, mediaHeight, mTextureFrame, null, false, mPosterView)
        texturePresenter?.updateSize(viewWidth, viewHeight, false)
    }

    override fun onUnbind() {
        super.onUnbind()
        listeners?.remove(sizeListener)
    }
}
