/*
 * Lists suggestion strings, inflating the suggest item layout for each row and binding it with a
 * new SuggestItemPresenter.
 */
package com.velbeno.gifshow.tube2.search.suggest

import android.view.ViewGroup
import com.velbeno.gifshow.recycler.PresenterViewHolder as PresenterHolder
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.utility.CollectionUtils
import com.velbeno.utility.ViewUtils
class SuggestAdapter : RecyclerAdapter<String>() {
    /**
     * The extra bind payload is a list holding only the adapter's fragment.
     */
    override fun getPayloads(holder: PresenterHolder): ArrayList<Any> = CollectionUtils.newArrayList<Any>(fragment)
    override fun createHolder(parent: ViewGroup, viewType: Int): PresenterHolder =
            PresenterHolder(ViewUtils.inflate(parent, TubeResources.LayoutRes.tube_search_suggest_item),
                    SuggestItemPresenter())
}
