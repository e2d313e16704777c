/*
 * Binds one search result row to a TubeInfo: the cover image, the name and author with emojis
 * replaced, and a formatted view count followed by a localized label. Tapping the row opens the
 * series detail screen for that tube, but only when the hosting activity is a GifshowBaseActivity.
 * onBind reads tubeInfo, so tubeInfo must be set before binding. position is never read here.
 */
package com.velbeno.gifshow.tube.feed.search

import android.view.View
import android.widget.TextView
import com.smile.gifshow.annotation.inject.InjectRef
import com.velbeno.gifshow.activity.GifshowBaseActivity
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.series.SeriesDetailActivity
import com.velbeno.gifshow.util.emoji.EmojiUtils
import com.velbeno.utility.NumberFormatter
class TubeSearchItemPresenter : BasePresenter() {
    /**
     * Each view is found by id through bindView, and the properties below delegate to these
     * bindings.
     */
    private val itemViewDelegate = bindView(R.id.item_view)
    private val coverViewDelegate = bindView(R.id.iv_cover)
    private val nameViewDelegate = bindView(R.id.tv_tube_name)
    private val authorViewDelegate = bindView(R.id.tv_tube_author)
    private val playCountViewDelegate = bindView(R.id.tv_tube_play_count)

    private val mItemView: View by itemViewDelegate
    private val mIvCover: KwaiImageView by coverViewDelegate
    private val mTvName: TextView by nameViewDelegate
    private val mTvAuthor: TextView by authorViewDelegate
    private val mTvPlayCount: TextView by playCountViewDelegate

    @JvmField
    var tubeInfo: TubeInfo? = null

    @JvmField
    var position: InjectRef<Int>? = null

    override fun onBind() {
        super.onBind()
        mItemView.setOnClickListener { v: View? ->
            activity.let { activity ->
                if (activity is GifshowBaseActivity) {
                    tubeInfo?.let {
                        // A null tubeInfo makes the tap do nothing. A null mTubeId throws because
                        // of the non-null assertion.
                        SeriesDetailActivity.start(activity, it.mTubeId!!)
                    }
                }
            }
        }
        // With no first episode or no cover URLs, bindUrls is skipped and the cover is cleared.
        val coverUrls = tubeInfo?.mFirstEpisode?.mCoverUrls
        if (coverUrls != null) {
            mIvCover.bindUrls(coverUrls)
        } else {
            mIvCover.setImageDrawable(null)
        }

        // A null tubeInfo or count is shown as 0. The formatted count and the label are joined by
        // a single space.
        mTvPlayCount.text = "${NumberFormatter.formatCount(tubeInfo?.mViewCount ?: 0)} ${getString(R.string.tube_tag_view_count)}"

        mTvName.text = EmojiUtils.replaceEmojis(tubeInfo?.tubeNameSpannable)
        mTvAuthor.text = EmojiUtils.replaceEmojis(tubeInfo?.tubeAuthorSpannable)
    }
}
