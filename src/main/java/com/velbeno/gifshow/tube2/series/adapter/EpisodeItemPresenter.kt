/*
 * Binds one episode row: its name, its cover through TubeImageBinder, an offline overlay, and a
 * placeholder icon when the cover thumbnail list is empty. The row at position displayCount minus
 * one gets this presenter's mask view laid over it, and tapping the mask opens PickEpisodeActivity
 * for the series. Tapping the row itself passes the feed to episodeClickListener. The mask is
 * inflated once in onCreate and attached or detached on every bind, because holders are reused
 * across positions.
 */
package com.velbeno.gifshow.tube2.series.adapter

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.kuaishou.android.feed.config.PhotoImageSize
import com.kuaishou.android.model.feed.BaseFeed
import com.smile.gifshow.annotation.injector.ValueHolder
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.kottor.BaseCardPresenter
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.image.TubeImageBinder
import com.velbeno.gifshow.tube2.episode.PickEpisodeActivity
import com.velbeno.gifshow.tube2.series.TubeSeriesDetailFragment
import com.velbeno.gifshow.util.coverMeta
import com.velbeno.gifshow.util.tubeMeta
import com.velbeno.gifshow.widget.DebouncedClickListener
import com.velbeno.utility.ViewUtils
class EpisodeItemPresenter(
    private val displayCount: Int,
    private val cornerRadius: Int,
    private val episodeClickListener: TubeSeriesDetailFragment.OnEpisodeClickListener?
) : BaseCardPresenter() {

    @JvmField
    var feed: BaseFeed? = null

    @JvmField
    var positionHolder: ValueHolder<Int>? = null

    /**
     * Created once per presenter and reused; each bind moves it into or out of the root view.
     */
    private var maskView: View? = null

    private val ivCoverLayer: ImageView by bindView(TubeResources.IdResources.iv_cover_layer)

    private val ivCoverPlaceHolder: ImageView by bindView(TubeResources.IdResources.iv_cover_place_holder)

    private val cover: KwaiImageView by bindView(TubeResources.IdResources.episode_cover)

    private val name: TextView by bindView(TubeResources.IdResources.episode_name)

    override fun onCreate() {
        super.onCreate()
        val context = getContext() ?: return
        // The null check stops a repeated onCreate from inflating a second mask.
        if (maskView == null) {
            maskView = ViewUtils.inflate(context, TubeResources.LayoutResources.show_more_mask_bg)
            // Rounded with the same cornerRadius the adapter passed in.
            val showMoreEpisodesMaskBg = GradientDrawable().apply {
                cornerRadius = this@EpisodeItemPresenter.cornerRadius.toFloat()
                setColor(Color.parseColor("#CC191919"))
            }
            maskView?.background = showMoreEpisodesMaskBg
        }
    }

    override fun onBind() {
        super.onBind()

        // Nothing is bound until the position holder has a value. With displayCount 9, only
        // position 8 gets the mask. Every other position removes it, which covers a recycled
        // holder that moves from slot 8 to another slot.
        positionHolder?.get()?.also { position ->
            if (position == displayCount - 1 && getRootView() is ViewGroup) {
                val rootView = getRootView() as ViewGroup

                // The parent check avoids adding the same view twice, which Android rejects with
                // an exception.
                if (maskView?.parent == null) {
                    val params = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    rootView.addView(maskView, params)
                }
            } else {
                (maskView?.parent as? ViewGroup)?.removeView(maskView)
            }
            // The listener is set on every bind, even when the mask is detached, so it is in place
            // whenever the mask is shown.
            maskView?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    openEpisodePicker()
                }
            })

            // Without a feed, the name, cover and row click handling are left unchanged.
            val feed = feed ?: return@also

            val episodeNameView = name
            val episodeName = feed?.tubeMeta?.mTubeEpisodeInfo?.mEpisodeName ?: ""
            episodeNameView.text = episodeName

            // Only an explicit true from isOffline shows the overlay; missing meta counts as
            // online.
            if (feed?.tubeMeta?.mTubeEpisodeInfo?.isOffline() == true) {
                ivCoverLayer.visibility = View.VISIBLE
                ivCoverLayer.setImageResource(TubeResources.DrawableResources.tube_bg_episode_offline_layer)
            } else {
                ivCoverLayer.visibility = View.GONE
            }

            val tubeInfo = feed?.tubeMeta?.mTubeInfo
            val coverView = cover
            // The last flag falls back to false when episode info is missing.
            TubeImageBinder.bindTubeCover(
                coverView,
                tubeInfo?.mTubeId,
                feed?.tubeMeta?.mTubeEpisodeInfo?.mCoverUrls,
                PhotoImageSize.SMALL,
                TubeResources.ColorResources.tube_episode_placeholder_bg_color,
                feed?.tubeMeta?.mTubeEpisodeInfo?.shouldShowPicLabel() ?: false
            )

            // The placeholder shows only for a thumbnail list that is present but empty; a null
            // cover meta or a null list hides it.
            if (feed?.coverMeta?.mCoverThumbnailUrls?.isEmpty() == true) {
                ivCoverPlaceHolder.visibility = View.VISIBLE
                ivCoverPlaceHolder.setImageResource(TubeResources.DrawableResources.ic_tube_episode_cover_placeholder)
            } else {
                ivCoverPlaceHolder.visibility = View.GONE
            }

            getRootView().setOnClickListener(object : DebouncedClickListener() {
                override fun onThrottledClick(v: View) {
                    episodeClickListener?.onEpisodeClick(feed)
                }
            })
        }
    }

    private fun openEpisodePicker() {
        // Needs an activity and the series TubeInfo from the bound feed; the picker receives the
        // tube id and name as extras.
        val activity = getActivity() ?: return
        val tubeInfo = feed?.let { it?.tubeMeta?.mTubeInfo } ?: return
        val intent = Intent(activity, PickEpisodeActivity::class.java)
        intent.putExtra("KEY_TUBE_ID", tubeInfo.mTubeId)
        intent.putExtra("KEY_TUBE_NAME", tubeInfo.mName)
        activity.startActivity(intent)
    }
}
