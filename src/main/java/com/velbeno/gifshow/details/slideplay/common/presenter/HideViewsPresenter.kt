/*
 * Hides the detail page's bottom bar, episode text and back-button layout each time the presenter
 * binds.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.velbeno.gifshow.detail.PhotoDetailActivity
import com.velbeno.gifshow.details.DetailResources
import com.velbeno.gifshow.kottor.BasePresenter

class HideViewsPresenter : BasePresenter() {

    private val mEpisodeText: TextView by bindView(DetailResources.IdRes.episode_text)
    private val mBackBtn: LinearLayout by bindView(DetailResources.IdRes.photo_detail_back_layout)
    private val mBottom: LinearLayout by bindView(DetailResources.IdRes.tube_detail_bottom)

    lateinit var photoDetailParam: PhotoDetailActivity.PhotoDetailParam

    override fun onBind() {
        super.onBind()
        mBottom.visibility = View.GONE
        // INVISIBLE, unlike GONE on the bottom bar, keeps these two views' layout space, so
        // neighbouring views stay where they were.
        mEpisodeText.visibility = View.INVISIBLE
        mBackBtn.visibility = View.INVISIBLE
    }

}
