/*
 * Binds one tube search result row. The cover, name, author and view count come from the bound
 * TubeInfo, and each bind also logs a SHOW_SERIES exposure. The row's click listener logs
 * CLICK_TUBE_INFO and opens the series detail. The listener reads tubeInfo when the row is tapped,
 * not when it is bound, so it always uses the current tube.
 */
package com.velbeno.gifshow.tube2.search

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.kuaishou.android.feed.config.PhotoImageSize
import com.smile.gifshow.annotation.injector.Holder
import com.velbeno.gifshow.base.BaseActivity
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.utils.TubeUtils
import com.velbeno.gifshow.tube2.image.TubeImageBinder
import com.velbeno.gifshow.util.emoji.EmojiHelper
import com.velbeno.utility.NumberFormatter
import com.eldero.tubelog.kanas.ActionLogger

class TubeSearchItemPresenter : BasePresenter() {

    private val mItemView: View by bindView(R.id.item_view)
    private val mIvCover: KwaiImageView by bindView(R.id.iv_cover)
    private val mTvName: TextView by bindView(R.id.tv_tube_name)
    private val mTvAuthor: TextView by bindView(R.id.tv_tube_author)
    private val mTvPlayCount: TextView by bindView(R.id.tv_tube_play_count)
    /**
     * Read on every bind and at click time. When it is null, the row shows a zero view count, logs
     * no exposure and ignores taps.
     */
    @JvmField
    var tubeInfo: TubeInfo? = null
    @JvmField
    var positionHolder: Holder<Int>? = null

    override fun onBind() {
        super.onBind()
        mItemView.setOnClickListener {
            // Taps are dropped unless the host is a BaseActivity and a tube is bound.
            val activity = activity as? BaseActivity ?: return@setOnClickListener
            val tubeInfo = tubeInfo ?: return@setOnClickListener
            val bundle = Bundle().apply {
                // The click event uses mPosition as the index, while the exposure below uses
                // logPosOffset. tube_id is added only when it is present.
                putString("tube_name", tubeInfo.mName)
                tubeInfo.mTubeId?.let { putString("tube_id", it) }
                putInt("tube_index", tubeInfo.mPosition)
            }
            ActionLogger.logActionDetailed("CLICK_TUBE_INFO", null, bundle)
            TubeUtils.openSeriesDetail(activity, tubeInfo.mTubeId)
        }
        // With no tube bound, the cover label flag falls back to false. Without cover URLs the
        // binder leaves the view as it is, so the cover of an earlier result is cleared first.
        if (tubeInfo?.mFirstEpisode?.mCoverUrls == null) mIvCover.setController(null)
        TubeImageBinder.bindTubeCover(mIvCover, tubeInfo?.mTubeId, tubeInfo?.mFirstEpisode?.mCoverUrls, PhotoImageSize.QUARTILE_SCREEN, 0, tubeInfo?.mFirstEpisode?.shouldShowPicLabel() ?: false)
        // With no tube or no count, this reads as 0 followed by the view-count label.
        mTvPlayCount.text = NumberFormatter.format(tubeInfo?.mViewCount ?: 0L) + ' ' + getString(R.string.tube_tag_view_count)
        mTvName.text = (EmojiHelper.applyEmoji(tubeInfo?.tubeNameSpannable))
        tubeInfo?.apply {
            val bundle = Bundle().apply {
                putString("tube_name", mName)
                mTubeId?.let { putString("tube_id", it) }
                putInt("tube_index", logPosOffset)
            }
            // Logged on each bind, so a row that is bound again is counted again.
            ActionLogger.logElement("SEARCH", "SHOW_SERIES", null, bundle)
        }
        mTvAuthor.text = (EmojiHelper.applyEmoji(tubeInfo?.tubeAuthorSpannable))
    }
}
