/*
 * Creates the rows for the expanded long atlas. Every row uses the same vertical photo item
 * layout, since viewType is not read, and gets a fresh LongAtlasImagePresenter, which binds the
 * SlidePlayState for that position.
 */
package com.velbeno.gifshow.details.slideplay.item.photo.presenter.longatlas

import android.view.ViewGroup
import com.velbeno.gifshow.detail.slideplay.SlidePlayState
import com.velbeno.gifshow.details.DetailResources
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.PresenterViewHolder as RecyclerViewHolder
import com.velbeno.utility.ViewUtils
class LongAtlasPhotoAdapter : RecyclerAdapter<SlidePlayState>() {

    override fun createHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            ViewUtils.inflate(
                parent, DetailResources.Layout2.detail_photo_vertical_item
            ), LongAtlasImagePresenter()
        )
    }
}
