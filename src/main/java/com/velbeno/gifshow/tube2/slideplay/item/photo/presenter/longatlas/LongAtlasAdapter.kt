/*
 * Recycler adapter for the long-atlas list. Each row inflates the vertical photo item layout and
 * gets its own AtlasImagePresenter, which shows that row's AtlasItemModel.
 */
package com.velbeno.gifshow.tube2.slideplay.item.photo.presenter.longatlas

import android.view.ViewGroup
import com.velbeno.gifshow.recycler.PresenterViewHolder
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.tube2.R
import com.velbeno.utility.ViewUtils
class LongAtlasAdapter : RecyclerAdapter<AtlasItemModel>() {
    override fun createHolder(parent: ViewGroup, viewType: Int): PresenterViewHolder {
        return PresenterViewHolder(
            ViewUtils.inflate(parent, R.layout.detail_photo_vertical_item),
            AtlasImagePresenter()
        )
    }
}
