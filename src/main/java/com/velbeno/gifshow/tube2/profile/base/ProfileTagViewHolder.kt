/*
 * Presents one tag chip: it wires click forwarding once in onCreate and writes the tag text on
 * each bind.
 */
package com.velbeno.gifshow.tube2.profile.base

import android.widget.TextView
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.tube2.R

class ProfileTagViewHolder(
    val listener: ProfileTagAdapter.TagClickListener? = null
) : BasePresenter() {

    /**
     * If nothing assigns it, it stays null and onBind leaves the text view empty.
     */
    @JvmField
    var tag: String? = null

    private val tvTag: TextView by bindView(R.id.tv_tag)

    override fun onCreate() {
        super.onCreate()

        // A null listener makes taps do nothing.
        tvTag.setOnClickListener { listener?.onTagClick() }
    }

    override fun onBind() {
        super.onBind()

        tvTag.text = tag
    }


}
