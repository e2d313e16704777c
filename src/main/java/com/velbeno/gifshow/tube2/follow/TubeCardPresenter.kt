/*
 * Binds one follow-tab card that shows up to two tube series side by side: the primary response on
 * the left and the secondary response on the right, both read from a FollowTabState. bind first
 * hides both halves and shows each one only when its response carries tube info. It then fills in
 * the cover, avatar, name, update label, watch label and time. It also wires click listeners that
 * log a stat with a slot index before opening the player, the series detail or the uploader's
 * profile. Each half also subscribes to TubeLastSeenEpisodeChange events on the main thread, so a newly
 * watched episode rewrites the watch label and replaces the cover's click handler; those
 * subscriptions are handed to addDisposable rather than held here.
 */
package com.velbeno.gifshow.tube2.follow

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.kuaishou.android.feed.config.PhotoImageSize
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.image.tools.HeadImageSize
import com.velbeno.gifshow.kottor.BaseCardPresenter
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.image.TubeImageBinder
import com.velbeno.gifshow.tube2.profile.user.UserProfileActivity
import com.velbeno.gifshow.tube2.slideplay.TubeDetailLauncher
import com.velbeno.gifshow.detail.event.TubeLastSeenEpisodeChange
import com.velbeno.gifshow.tube2.utils.TubeUtils
import com.velbeno.gifshow.util.TimeFormatter
import com.velbeno.gifshow.util.rx.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class TubeCardPresenter : BaseCardPresenter() {
  /**
   * Row index copied from cardModel.pageCount on each bind. Click handlers read it at click time
   * to build the slot index: left is position * 2 and right is position * 2 + 1, so a pageCount of
   * 3 logs 6 for the left card and 7 for the right.
   */
  private var position = 0
  /**
   * Must be assigned before bind; when it is null, bind leaves both halves invisible and position
   * keeps its previous value.
   */
  @JvmField
  var cardModel: FollowTabState? = null

  /**
   * Right-half views, looked up by id through bindView; the left block below mirrors them one for
   * one.
   */
  private val rightGroup by bindView<LinearLayout>(TubeResources.id.right_group)
  private val rightCover by bindView<KwaiImageView>(TubeResources.id.right_cover)
  private val rightUpdateNum by bindView<TextView>(TubeResources.id.right_update_num)
  private val rightAvatar by bindView<KwaiImageView>(TubeResources.id.right_avatar)
  private val rightTubeName by bindView<TextView>(TubeResources.id.right_tube_name)
  private val rightWatchNum by bindView<TextView>(TubeResources.id.right_watch_num)
  private val rightTime by bindView<TextView>(TubeResources.id.right_time)
  private val rightTubeDetail by bindView<LinearLayout>(TubeResources.id.right_tube_detail)
  private val rightTubeDetailGroup by bindView<LinearLayout>(TubeResources.id.right_tube_detail_group)

  private val leftGroup by bindView<LinearLayout>(TubeResources.id.left_group)
  private val leftCover by bindView<KwaiImageView>(TubeResources.id.left_cover)
  private val leftUpdateNum by bindView<TextView>(TubeResources.id.left_update_num)
  private val leftAvatar by bindView<KwaiImageView>(TubeResources.id.left_avatar)
  private val leftTubeName by bindView<TextView>(TubeResources.id.left_tube_name)
  private val leftWatchNum by bindView<TextView>(TubeResources.id.left_watch_num)
  private val leftTime by bindView<TextView>(TubeResources.id.left_time)
  private val leftTubeDetail by bindView<LinearLayout>(TubeResources.id.left_tube_detail)
  private val leftTubeDetailGroup by bindView<LinearLayout>(TubeResources.id.left_tube_detail_group)

  override fun bind() {
    super.bind()
    cardModel?.also { position = it.pageCount }

    // Both halves start hidden, so a half whose response or tube info is missing stays invisible
    // for this bind.
    leftGroup.visibility = View.INVISIBLE
    rightGroup.visibility = View.INVISIBLE

    cardModel?.primaryResponse?.also { feedInfo ->
      val tubeInfo = feedInfo.tubeInfo ?: return@also

      leftGroup.visibility = View.VISIBLE

      // Photo id for the cover click: the last episode's id when a last-seen episode exists,
      // otherwise the first episode's id, falling back through orEmpty when that episode is
      // absent.
      val photoId = if (tubeInfo.mLastSeenEpisode != null) {
        tubeInfo.mLastEpisode?.mPhotoId.orEmpty()
      } else {
        tubeInfo.mFirstEpisode?.mPhotoId.orEmpty()
      }

      // The cover image and its click handler are set only when a last episode exists; otherwise
      // the cover keeps whatever image and listener it already had.
      tubeInfo.mLastEpisode?.also { tubeEpisodeInfo ->
        TubeImageBinder.bindTubeCover(
          leftCover,
          tubeEpisodeInfo.mPhotoId,
          tubeEpisodeInfo.mCoverUrls,
          PhotoImageSize.MIDDLE,
          0,
          tubeEpisodeInfo.shouldShowPicLabel()
        )

        leftCover.setOnClickListener {
          val pos = position * 2
          val tab = getString(TubeResources.string.you_follow)
          TubeStatLogger.logPlayPhoto(tubeInfo, pos, tab)

          activity?.also {
            // Resumes at the last-seen episode only when it has a name that differs from the
            // latest episode's name. For example, last seen "Ep 3" with latest "Ep 5" launches
            // with the last-seen episode, while a last-seen "Ep 5" or no last-seen name launches
            // by photo id.
            if (tubeInfo.mLastSeenEpisode?.mEpisodeName != null &&
              tubeInfo.mLastSeenEpisode?.mEpisodeName != tubeEpisodeInfo.mEpisodeName
            ) {
              TubeDetailLauncher.launchWithEpisode(it, photoId, tubeInfo.mLastSeenEpisode)
            } else {
              TubeDetailLauncher.launchWithId(it, photoId)
            }
          }
        }
      }
      // Reacts to last-seen updates posted on EventBus; the handler runs on the main thread
      // because it writes to views. An event applies to this card when the event's tube id
      // equals this card's tube id.
      addDisposable(
        EventBus.observe(TubeLastSeenEpisodeChange::class.java)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
            Consumer<TubeLastSeenEpisodeChange> {
              it.tubeMeta.also { tubeMeta ->
                if (tubeMeta.mTubeInfo.mTubeId == tubeInfo.mTubeId) {
                  tubeMeta.mTubeEpisodeInfo.mEpisodeName?.also { episodeName ->
                    leftWatchNum.text = String.format(
                      getString(TubeResources.string.tube_watch_to_template),
                      episodeName
                    )
                  }
                  // Replaces the cover listener set at 75, and the rule differs: it launches by
                  // photo id when the event episode's name equals mLastEpisodeName, and with the
                  // event episode otherwise. The photo id here always comes from mLastEpisode,
                  // with no first-episode fallback.
                  tubeMeta.mTubeEpisodeInfo?.also { tubeEpisodeInfo ->
                    tubeInfo.mLastEpisode?.mPhotoId?.also { photoId ->
                      leftCover.setOnClickListener {
                        val pos = position * 2
                        val tab = getString(TubeResources.string.you_follow)
                        TubeStatLogger.logPlayPhoto(tubeInfo, pos, tab)

                        activity?.also {
                          if (tubeInfo.mLastEpisodeName == tubeEpisodeInfo.mEpisodeName) {
                            TubeDetailLauncher.launchWithId(it, photoId)
                          } else {
                            TubeDetailLauncher.launchWithEpisode(it, photoId, tubeEpisodeInfo)
                          }
                        }
                      }
                    }
                  }
                }
              }
            },
            LeftNoOpConsumer
          )
      )
      // The detail area and the name both open the series detail. Both need a tube id and an
      // activity at bind time; the activity is captured as hostActivity rather than read again at
      // click time.
      tubeInfo.mTubeId?.also { tubeId ->
        activity?.also { hostActivity ->
          leftTubeDetail.setOnClickListener {
            val pos = position * 2
            val tab = getString(TubeResources.string.you_follow)
            TubeStatLogger.logClickTag(tubeInfo, pos, tab)

            TubeUtils.openSeriesDetail(hostActivity, tubeId)
          }
          leftTubeName.setOnClickListener {
            val pos = position * 2
            val tab = getString(TubeResources.string.you_follow)
            TubeStatLogger.logClickTag(tubeInfo, pos, tab)

            TubeUtils.openSeriesDetail(hostActivity, tubeId)
          }
        }
      }
      // The update label shows the latest episode's name through the updated-to template; without
      // a name the previous text stays.
      tubeInfo.mLastEpisodeName?.also { episodeName ->
        leftUpdateNum.text = String.format(
          getString(TubeResources.string.tube_updated_to_template),
          episodeName
        )
      }

      // The avatar is bound and made clickable only when the user and its avatars are present; the
      // profile launch additionally needs a user id at click time.
      if (tubeInfo.mUser != null && tubeInfo.mUser?.mAvatars != null) {
        TubeImageBinder.bindHeadImage(leftAvatar, tubeInfo.mUser, HeadImageSize.MIDDLE)

        leftAvatar.setOnClickListener {
          val pos = position * 2
          val tab = getString(TubeResources.string.you_follow)
          TubeStatLogger.logClickProfile(tubeInfo, pos, tab)

          activity?.also {
            tubeInfo.mUser?.id?.also { id ->
              UserProfileActivity.launch(it, id)
            }
          }
        }
      } else {
        leftAvatar.setController(null)
        leftAvatar.setOnClickListener(null)
      }

      if (tubeInfo.mName != null) {
        leftTubeName.text = tubeInfo.mName
      }

      // Unlike the other fields, the watch label is overwritten in both branches: with the
      // last-seen episode name through the watch-to template, or with the no-watch string.
      val name = tubeInfo.mLastSeenEpisode?.mEpisodeName
      if (name != null) {
        leftWatchNum.text = String.format(
          getString(TubeResources.string.tube_watch_to_template),
          name
        )
      } else {
        leftWatchNum.text = getString(TubeResources.string.tube_no_watch)
      }

      // The time is formatted by TimeFormatter and is set only when mUpdataTime is present;
      // otherwise the previous text stays.
      if (tubeInfo.mUpdataTime != null) {
        val time = tubeInfo.mUpdataTime?.toLong() ?: 0L
        leftTime.text = TimeFormatter.format(context, time)
      }
    }

    // The right half repeats the left-half logic for the secondary response. It differs in its
    // views, the +1 slot offset, and placing its bus subscription after the detail listeners.
    cardModel?.secondaryResponse?.also { feedInfo ->
      val tubeInfo = feedInfo.tubeInfo ?: return@also

      rightGroup.visibility = View.VISIBLE

      val photoId = if (tubeInfo.mLastSeenEpisode != null) {
        tubeInfo.mLastEpisode?.mPhotoId.orEmpty()
      } else {
        tubeInfo.mFirstEpisode?.mPhotoId.orEmpty()
      }

      tubeInfo.mLastEpisode?.also { tubeEpisodeInfo ->
        TubeImageBinder.bindTubeCover(
          rightCover,
          tubeEpisodeInfo.mPhotoId,
          tubeEpisodeInfo.mCoverUrls,
          PhotoImageSize.MIDDLE,
          0,
          tubeEpisodeInfo.shouldShowPicLabel()
        )

        rightCover.setOnClickListener {
          // Odd slot index for the right card in the row.
          val pos = position * 2 + 1
          val tab = getString(TubeResources.string.you_follow)
          TubeStatLogger.logPlayPhoto(tubeInfo, pos, tab)

          activity?.also {
            if (tubeInfo.mLastSeenEpisode?.mEpisodeName != null &&
              tubeInfo.mLastSeenEpisode?.mEpisodeName != tubeEpisodeInfo.mEpisodeName
            ) {
              TubeDetailLauncher.launchWithEpisode(it, photoId, tubeInfo.mLastSeenEpisode)
            } else {
              TubeDetailLauncher.launchWithId(it, photoId)
            }
          }
        }
      }
      tubeInfo.mLastEpisodeName?.also { episodeName ->
        rightUpdateNum.text = String.format(
          getString(TubeResources.string.tube_updated_to_template),
          episodeName
        )
      }
      if (tubeInfo.mUser != null && tubeInfo.mUser?.mAvatars != null) {
        TubeImageBinder.bindHeadImage(rightAvatar, tubeInfo.mUser, HeadImageSize.MIDDLE)
        rightAvatar.setOnClickListener {
          val pos = position * 2 + 1
          val tab = getString(TubeResources.string.you_follow)
          TubeStatLogger.logClickProfile(tubeInfo, pos, tab)

          activity?.also {
            tubeInfo.mUser?.id?.also { id ->
              UserProfileActivity.launch(it, id)
            }
          }
        }
      } else {
        rightAvatar.setController(null)
        rightAvatar.setOnClickListener(null)
      }

      if (tubeInfo.mName != null) {
        rightTubeName.text = tubeInfo.mName
      }

      val name = tubeInfo.mLastSeenEpisode?.mEpisodeName
      if (name != null) {
        rightWatchNum.text = String.format(
          getString(TubeResources.string.tube_watch_to_template),
          name
        )
      } else {
        rightWatchNum.text = getString(TubeResources.string.tube_no_watch)
      }

      tubeInfo.mTubeId?.also { tubeId ->
        activity?.also { hostActivity ->
          rightTubeDetail.setOnClickListener {
            val pos = position * 2 + 1
            val tab = getString(TubeResources.string.you_follow)
            TubeStatLogger.logClickTag(tubeInfo, pos, tab)

            TubeUtils.openSeriesDetail(hostActivity, tubeId)
          }
          rightTubeName.setOnClickListener {
            val pos = position * 2 + 1
            val tab = getString(TubeResources.string.you_follow)
            TubeStatLogger.logClickTag(tubeInfo, pos, tab)

            TubeUtils.openSeriesDetail(hostActivity, tubeId)
          }
        }
      }

      // Same last-seen listener as on the left, replacing the handler set at 209 when a matching
      // event arrives.
      addDisposable(
        EventBus.observe(TubeLastSeenEpisodeChange::class.java)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
            Consumer<TubeLastSeenEpisodeChange> {
              it.tubeMeta.also { tubeMeta ->
                if (tubeMeta.mTubeInfo.mTubeId == tubeInfo.mTubeId) {
                  tubeMeta.mTubeEpisodeInfo.mEpisodeName?.also { episodeName ->
                    rightWatchNum.text = String.format(
                      getString(TubeResources.string.tube_watch_to_template),
                      episodeName
                    )
                  }
                  tubeMeta.mTubeEpisodeInfo?.also { tubeEpisodeInfo ->
                    tubeInfo.mLastEpisode?.mPhotoId?.also { photoId ->
                      rightCover.setOnClickListener {
                        val pos = position * 2 + 1
                        val tab = getString(TubeResources.string.you_follow)
                        TubeStatLogger.logPlayPhoto(tubeInfo, pos, tab)

                        activity?.also {
                          if (tubeInfo.mLastEpisodeName == tubeEpisodeInfo.mEpisodeName) {
                            TubeDetailLauncher.launchWithId(it, photoId)
                          } else {
                            TubeDetailLauncher.launchWithEpisode(it, photoId, tubeEpisodeInfo)
                          }
                        }
                      }
                    }
                  }
                }
              }
            },
            RightNoOpConsumer
          )
      )

      if (tubeInfo.mUpdataTime != null) {
        val time = tubeInfo.mUpdataTime?.toLong() ?: 0L
        rightTime.text = TimeFormatter.format(context, time)
      }
    }
  }

  /**
   * Error consumers that ignore failures, so a bus error does not reach RxJava's default error
   * handler; the subscription still ends after an error.
   */
  private object RightNoOpConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {}
  }

  private object LeftNoOpConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {}
  }
}
