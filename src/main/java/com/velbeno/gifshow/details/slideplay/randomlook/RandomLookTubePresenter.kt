/*
 * Fills the random-look tube overlay for one photo and wires its two entry buttons to the tube
 * detail screen. onBind builds a PlayController over the detail player, shows or hides the "watch
 * all" block from a shared holder, and sets the episode and tube-name texts from the photo's tube
 * metadata. The episode button and the watch-all block share one click path. It reads the current
 * play position, reports it through RandomLookHelper, logs the click, marks the horizontal guide
 * as seen and starts TubeDetailActivity. Nothing is bound unless both playerContext and photo are
 * present.
 */
package com.velbeno.gifshow.details.slideplay.randomlook

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.smile.gifshow.annotation.injector.Holder
import com.velbeno.gifshow.detail.PhotoDetailActivity.PhotoDetailParam
import com.velbeno.gifshow.detail.playcontrol.PlayController
import com.velbeno.gifshow.detail.playcontrol.PlayControllerImpl
import com.velbeno.gifshow.detail.controller.DetailController
import com.velbeno.gifshow.details.R
import com.velbeno.gifshow.details.slideplay.TubeDetailActivity
import com.velbeno.gifshow.entity.CommonPreferences
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.gifshow.widget.DebouncedClickListener

class RandomLookTubePresenter : BasePresenter() {
    @JvmField
    var photo: QPhoto? = null
    @JvmField
    var playerContext: DetailController? = null
    @JvmField
    var hideWatchAllFlag: Holder<Boolean>? = null
    /**
     * Created in onBind and read at click time to capture the playback position.
     */
    private var playController: PlayController? = null
    private val mTubeEpisode: LinearLayout by bindView(R.id.tube_episode_button)
    private val mTitle: TextView by bindView(R.id.anthology)
    private val mGotoTubeEpisode: TextView by bindView(R.id.player_episode)
    private val mWatchAll: RelativeLayout by bindView(R.id.watch_all_episode)
    private val mRandomTubeName: TextView by bindView(R.id.random_tube_name)
    private val mRandomTubeNum: TextView by bindView(R.id.random_look_tube_num)

    override fun onBind() {
        super.onBind()
        // Without a player context or photo, no views are updated and no click listeners are set.
        if (playerContext != null && photo != null) {
            playController = PlayControllerImpl(playerContext!!.player, photo, 3)
            // A null holder or a value other than true leaves the watch-all block visible.
            if (hideWatchAllFlag != null && hideWatchAllFlag!!.get() == true) {
                mWatchAll.visibility = View.GONE
            } else {
                mWatchAll.visibility = View.VISIBLE
            }
            // Debounced so rapid taps do not start the tube screen more than once in quick
            // succession.
            mGotoTubeEpisode.setOnClickListener(object : DebouncedClickListener() {
                public override fun onDebouncedClick(view: View) {
                    // Reads the field at click time, so the photo bound when the tap happens is
                    // used.
                    val currentPhoto = photo
                    if (currentPhoto != null) {
                        val photoDetailParam: PhotoDetailParam = PhotoDetailParam(activity, currentPhoto)
                        val controller: PlayController? = playController
                        if (controller != null) {
                            // The position is read when tapped, so the tube screen and the report
                            // both get the same current schedule.
                            photoDetailParam.playSchedule = controller.schedule
                            photoDetailParam.randomLookFlag = true
                            // Report type 2 is sent, and the subscription is handed to
                            // addDisposable.
                            addDisposable(RandomLookHelper.requestRandomLook(currentPhoto, controller.schedule, 2))
                        }
                        RandomLookHelper.logClickTubeEntrance()
                        // Setting this preference stops RandomLookPresenter from scheduling or
                        // showing its guide afterwards.
                        CommonPreferences.randomLookChooseSlideHorizonGuide = true
                        // Starts even without a controller, just without playSchedule or
                        // randomLookFlag set.
                        TubeDetailActivity.start(photoDetailParam)
                    }
                }
            })
            // The standard episode button and anthology title are hidden in this feed regardless
            // of the photo.
            mTubeEpisode.visibility = View.GONE
            mTitle.visibility = View.GONE
            var mEpisodeName: String? = null
            if (photo != null && photo!!.tubeMeta != null && photo!!.tubeMeta.mTubeEpisodeInfo != null) {
                mEpisodeName = photo!!.tubeMeta.mTubeEpisodeInfo.mEpisodeName
            }
            mRandomTubeNum.text = String.format(ScreenUtils.getString(R.string.random_tube_num), mEpisodeName.toString())
            // The tube name is set only when all parts of the path exist; otherwise the view keeps
            // its previous text.
            if (photo != null && photo!!.tubeMeta != null && photo!!.tubeMeta.mTubeInfo != null && photo!!.tubeMeta.mTubeInfo.mName != null) {
                mRandomTubeName.text = String.format(ScreenUtils.getString(R.string.random_tube_name), photo!!.tubeMeta.mTubeInfo.mName.toString())
                // Selected state is what a TextView needs to run marquee scrolling on long names.
                mRandomTubeName.isSelected = true
            }
            // Same steps as the episode button, so changes to one handler should be mirrored here.
            mWatchAll.setOnClickListener(object : DebouncedClickListener() {
                public override fun onDebouncedClick(view: View) {
                    val currentPhoto = photo
                    if (currentPhoto != null) {
                        val photoDetailParam: PhotoDetailParam = PhotoDetailParam(activity, currentPhoto)
                        val controller: PlayController? = playController
                        if (controller != null) {
                            photoDetailParam.playSchedule = controller.schedule
                            photoDetailParam.randomLookFlag = true
                            addDisposable(RandomLookHelper.requestRandomLook(currentPhoto, controller.schedule, 2))
                        }
                        RandomLookHelper.logClickTubeEntrance()
                        CommonPreferences.randomLookChooseSlideHorizonGuide = true
                        TubeDetailActivity.start(photoDetailParam)
                    }
                }
            })
        }
    }
}
