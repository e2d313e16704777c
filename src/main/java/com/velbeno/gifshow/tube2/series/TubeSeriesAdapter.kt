/*
 * Maps each row from the series page list to a view type, and each view type to a layout and
 * presenter for its holder. getItemViewType decides by the item's class, and createHolder builds
 * the matching holder. Every holder gets a payload list holding the hosting fragment.
 */
package com.velbeno.gifshow.tube2.series

import android.view.ViewGroup
import com.velbeno.gifshow.recycler.PresenterViewHolder as RecyclerViewHolder
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.model.response.TubeFeedItem
import com.velbeno.gifshow.widget.BaseListAdapter
import com.velbeno.utility.ViewUtils

class TubeSeriesAdapter : BaseListAdapter<Any>() {
    private val headerViewType: Int = 1
    private val contentViewType: Int = 2
    private val recommendViewType: Int = 3
    private val titleViewType: Int = 4

    companion object {
        /**
         * JvmStatic lets Java code read this through a static getter.
         */
        @JvmStatic
        val columnCount: Int = 2
    }

    override fun createHolder(parent: ViewGroup?, viewType: Int): RecyclerViewHolder {
        if (viewType == headerViewType) {
            return RecyclerViewHolder(ViewUtils.inflate(parent, R.layout.series_list_header_item),
                TubeSeriesHeaderPresenter())
        } else if (viewType == contentViewType) {
            return RecyclerViewHolder(ViewUtils.inflate(parent, R.layout.series_list_content_item),
                EpisodeListPresenter())
        } else if (viewType == recommendViewType) {
            return RecyclerViewHolder(ViewUtils.inflate(parent, R.layout.series_list_recommend_item),
                SeriesInfoPresenter())
        } else if (viewType == titleViewType) {
            return RecyclerViewHolder(ViewUtils.inflate(parent, R.layout.series_list_title_item),
                SeriesAuthorPresenter())
        } else {
            // Reached for view type 0, which getItemViewType returns for an item of any class not
            // listed there.
            throw RuntimeException("TubeSeriesAdapter data error")
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        if (item is TubeHeaderData) {
            return headerViewType
        } else if (item is CurrentSeriesData) {
            return contentViewType
        } else if (item is TubeFeedItem) {
            return recommendViewType
        } else if (item is String) {
            return titleViewType
        }
        return 0
    }

    override fun getPayloads(position: Int, holder: RecyclerViewHolder?): ArrayList<Any> {
        // The payload list holds only the adapter's fragment, whatever the position or holder.
        return arrayListOf<Any>(fragment)
    }
}
