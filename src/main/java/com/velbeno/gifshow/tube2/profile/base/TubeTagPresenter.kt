/*
 * Shows one tag string in a text view and reports every tap on it to the optional listener; set
 * tagText before binding, since onBind copies it into the view.
 */
package com.velbeno.gifshow.tube2.profile.base

import android.widget.TextView
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.tube2.TubeResources

class TubeTagPresenter(
    private val listener: ProfileTagAdapter.TagClickListener? = null
) : BasePresenter() {
    private val tvTag: TextView by bindView(TubeResources.IdRes.tv_tag)

    var tagText: String? = null

    override fun onCreate() {
        super.onCreate()

        tvTag.setOnClickListener {
            listener?.onTagClick()
        }
    }

    override fun onBind() {
        super.onBind()
        tvTag.text = tagText
    }

}
