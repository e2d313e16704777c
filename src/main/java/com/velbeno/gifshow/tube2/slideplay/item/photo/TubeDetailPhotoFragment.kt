/*
 * Shows one photo as a page inside the tube detail slide pager. It ties together a presenter set,
 * a comment page list, a detail controller and a logger that covers one page visit. onCreateView
 * reads the photo parameters from the arguments and starts a logger. onActivityCreated then builds
 * the shared SlidePlayCallerContext that the presenters and listeners read. Each page lifecycle
 * callback is passed on to every listener in the context. Each hide closes the current logger and
 * swaps a fresh one into the context and the controller, so every visit is logged on its own.
 */
package com.velbeno.gifshow.tube2.slideplay.item.photo

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.eldero.tubelog.kanas.BundleBuilder
import com.velbeno.gifshow.detail.ExpTagUtils
import com.velbeno.gifshow.detail.PhotoDetailActivity
import com.velbeno.gifshow.detail.callback.DetailPageCallbacks
import com.velbeno.gifshow.detail.comment.pagelist.CommentPageList
import com.velbeno.gifshow.detail.controller.DetailControllerImpl
import com.velbeno.gifshow.detail.event.PlayEvent
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.log.PhotoDetailLogger
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.slideplay.SlidePlayCallerContext
import com.velbeno.gifshow.tube2.slideplay.TubeDetailActivity
import com.velbeno.gifshow.tube2.slideplay.comment.CommentsFragment
import com.velbeno.gifshow.tube2.slideplay.item.base.TubeSlideItemBaseFragment
import com.velbeno.gifshow.tube2.slideplay.item.photo.presenter.PhotoPresenterSet
import com.velbeno.gifshow.tube2.utils.TubeUtils
import com.velbeno.gifshow.tube2.utils.ViewInsetsUtils
import com.velbeno.gifshow.util.FeedTypeUtils
import org.greenrobot.eventbus.EventBus
import org.parceler.Parcels

class TubeDetailPhotoFragment : TubeSlideItemBaseFragment(), DetailPageCallbacks {

    private var photoDetailParam: PhotoDetailActivity.PhotoDetailParam? = null
    private var photo: QPhoto? = null
    private var slidePlayConfig: SlidePlayCallerContext? = null
    private var commentLogger: CommentPageList? = null
    private var photoDetailLogger: PhotoDetailLogger? = null
    private var photoDetailPresenter: PhotoPresenterSet? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // An already inflated root is reused, so a recreated view keeps the same hierarchy.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_slide_play_photo, container, false)
        }

        photoDetailParam = Parcels.unwrap<PhotoDetailActivity.PhotoDetailParam>(arguments?.getParcelable<Parcelable>("PHOTO"))
        // Finishing the activity does not stop this method: photo stays null, and the later
        // null-safe calls just skip their work.
        if (photoDetailParam?.mPhoto == null) {
            activity?.finish()
        }
        photo = photoDetailParam?.mPhoto
        // When the parameters or the log index are null, the position falls back to 0.
        photo?.position = photoDetailParam?.mPhotoIndexByLog ?: 0
        // Adds the exp tag suffix if this is the current page and strips it otherwise, so the tag
        // matches the page state from the start.
        updateExpTag()

        photoDetailLogger = PhotoDetailLogger()
        photoDetailLogger?.logEnterTime()
        photoDetailLogger?.setFromH5Info(photoDetailParam?.mFromH5Page, photoDetailParam?.mFromUtmSource)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.anthology)?.let { ViewInsetsUtils.fitSystemWindows(it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A new context is built on every activity creation, and the presenters are set up against
        // it below.
        slidePlayConfig = SlidePlayCallerContext()
        slidePlayConfig?.apply {
            fragmentHost = this@TubeDetailPhotoFragment
            commentsFragment = CommentsFragment()
            commentLogger = CommentPageList(context, photo)
            commentPageList = commentLogger
            logger = photoDetailLogger
            setupLogger()
            pageCurrent = isCurrentPage()
            mViewPager?.let {
                globalParams = it.getGlobalParams()
            }
            // The hosting activity provides the global params and overrides the pager's ones.
            if (activity is TubeDetailActivity) {
                globalParams = (activity as TubeDetailActivity).detailListeners
                pagerState = (activity as TubeDetailActivity).pagerState
            } else {
                // Any other host fails fast, so this page works only inside TubeDetailActivity.
                throw RuntimeException("no PhotoDetailGlobalParams find!!")
            }
            viewPager = mViewPager

            val controller = DetailControllerImpl(this@TubeDetailPhotoFragment, photoDetailParam)
            controller.setLogger(photoDetailLogger)
            // Joining the listeners lets the controller receive the show, hide, stop and destroy
            // calls that the page methods pass on.
            listeners?.add(controller)
            detailController = controller
        }

        // The presenter set is created and bound to the view only once, but setup runs every time
        // with the newest context.
        if (photoDetailPresenter == null) {
            photoDetailPresenter = PhotoPresenterSet()
            view?.let { photoDetailPresenter?.bind(it) }
        }
        photoDetailPresenter?.setup(photoDetailParam, slidePlayConfig, activity)
        // Comments load only after the presenters are set up to show them.
        commentLogger?.refresh()
        setupDetailPresenters()
    }

    /**
     * Must run again for every new logger, because the logger builds its URL package from this
     * fragment and the current photo.
     */
    private fun setupLogger() {
        photoDetailLogger
            ?.setReferUrlPackage(null)
            ?.setPhoto(photo)
            ?.setDetailParam(photoDetailParam)
            ?.buildUrlPackage(this@TubeDetailPhotoFragment)
    }

    override fun getCommentLogger(): CommentPageList? {
        return commentLogger
    }

    override fun onPageShow() {
        slidePlayConfig?.listeners?.forEach { it.onPageShow() }

        // Only the current page marks the photo as shown, even though the listeners hear about
        // every show.
        if (isCurrentPage()) {
            photo?.isShowed = true
        }
        updateExpTag()

        // Each show starts a new log and an enter time on whichever logger onPageHide left in
        // place.
        photoDetailLogger?.startLog()?.logEnterTime()?.buildPhotoConsumePage(context)
    }

    override fun onPageHide() {
        slidePlayConfig?.listeners?.forEach { it.onPageHide() }

        // Order matters: the old logger is filled and stopped, and the play duration is reported
        // through the controller while it still holds that logger. Only then is the logger
        // replaced everywhere, so the next visit starts clean.
        photoDetailLogger?.fulfillUrlPackage()
        stopPhotoLogging()

        photoDetailLogger = PhotoDetailLogger()
        slidePlayConfig?.logger = photoDetailLogger
        slidePlayConfig?.detailController?.setLogger(photoDetailLogger)
        setupLogger()
    }

    override fun onPageStop() {
        slidePlayConfig?.listeners?.forEach { it.onPageStop() }
    }

    override fun onPageDestroy() {
        slidePlayConfig?.listeners?.forEach { it.onPageDestroy() }
    }

    private fun updateExpTag() {
        if (isCurrentPage()) {
            photo?.expTag = ExpTagUtils.addSuffix(photo?.expTag)
        } else {
            photo?.expTag = ExpTagUtils.removeSuffix(photo?.expTag)
        }
    }

    /**
     * Shared by page hide and view destruction, so the final earphone, profile feed and duration
     * data is written in both cases.
     */
    private fun stopPhotoLogging() {
        slidePlayConfig?.let {
            photoDetailLogger?.setHasUsedEarphone(it.hasUsedEarphone)
                ?.setProfileFeedOn(isProfileFeedOn)
        }
        slidePlayConfig?.detailController?.reportPlayDuration()
    }

    override fun onResume() {
        super.onResume()
        photoDetailLogger?.let {
            // Leaving the background is only recorded for a started log, which pairs it with the
            // enterBackground call in onPause.
            if (it.hasStartLog()) {
                it.exitBackground()
            }
        }
        // Only the selected page posts play state, so pages that sit off screen in the pager do
        // not resume playback.
        if (isSelected) {
            EventBus.getDefault().post(PlayEvent(photo?.mEntity, PlayEvent.Status.RESUME))
        }
    }

    override fun onPause() {
        if (isSelected) {
            EventBus.getDefault().post(PlayEvent(photo?.mEntity, PlayEvent.Status.PAUSE))
        }
        photoDetailLogger?.fulfillUrlPackage()
        if (photoDetailLogger?.hasStartLog() == true) {
            photoDetailLogger?.enterBackground()
            photoDetailLogger?.exitStayForComments()
        }
        super.onPause()
    }

    override fun onDestroyView() {
        stopPhotoLogging()
        slidePlayConfig?.release()
        // Clears the current-page suffix so the shared photo object does not keep it after this
        // view is gone.
        photo?.expTag = ExpTagUtils.removeSuffix(photo?.expTag)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Released here and not in onDestroyView, which matches the create-once guard in
        // onActivityCreated.
        photoDetailPresenter?.destroy()
        super.onDestroy()
    }

    override fun getLogParams(): Bundle? {
        // With no photo there are no log parameters at all; the duration field is always sent as
        // 0.
        photo ?: return null
        val photoId = photo?.photoId ?: ""
        return BundleBuilder()
            .putString("photo_id", photoId)
            .putString("tube_id", TubeUtils.getTubeId(photo))
            .putString("tube_name", TubeUtils.getTubeName(photo))
            .putString("photo_type", FeedTypeUtils.getPhotoTypeLabel(photo))
            .putInt("duration", 0)
            .build()
    }

    override fun getPhotoId(): String? {
        return photo?.photoId
    }

    override fun getPageName(): String {
        return "TUBE_DETAIL"
    }
}
