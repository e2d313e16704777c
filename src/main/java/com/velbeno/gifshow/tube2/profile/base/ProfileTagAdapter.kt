/*
 * Shows a list of tag strings, pairing each inflated tube_profile_tag_item view with a
 * ProfileTagViewHolder presenter that forwards taps to the optional listener.
 */
package com.velbeno.gifshow.tube2.profile.base

import android.view.ViewGroup
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.PresenterViewHolder as RecyclerViewHolder
import com.velbeno.gifshow.tube2.R
import com.velbeno.utility.ViewUtils

class ProfileTagAdapter(private val listener: TagClickListener? = null) :
    RecyclerAdapter<String>() {
    override fun createHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            ViewUtils.inflate(
                parent,
                R.layout.tube_profile_tag_item
            ),
            ProfileTagViewHolder(listener)
        )
    }

    /**
     * The callback carries no tag or position, so a receiver cannot tell which tag was tapped.
     */
    interface TagClickListener {
        fun onTagClick()
    }
}
