/*
 * Shows one photo page inside a swipeable detail pager. It connects a presenter group, a comment
 * list loader and a per-visit logger through a shared SlidePlayContext. View creation unwraps the
 * photo parameters, chooses a layout and tags the photo. It then takes detail params and the swipe
 * controller from the hosting activity or parent fragment, initializes the presenters and loads
 * the first comment page. Pager callbacks are passed on to the context's attach listeners, and
 * playback is paused or resumed by posting PlayEvents on the EventBus instead of calling a player
 * directly.
 */
package com.velbeno.gifshow.details.slideplay.item.photo

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.eldero.privateinterface.PrivateStrategyCallback
import com.eldero.privateinterface.PrivateStrategyPlugin
import com.eldero.tubelog.kanas.ParamsBuilder
import com.velbeno.gifshow.detail.ExpTagHelper
import com.velbeno.gifshow.detail.PhotoDetailActivity.PhotoDetailParam
import com.velbeno.gifshow.detail.event.PlayEvent
import com.velbeno.gifshow.detail.controller.DetailControllerImpl
import com.velbeno.gifshow.details.R
import com.velbeno.gifshow.details.comment.CommentHost
import com.velbeno.gifshow.details.comment.pagelist.CommentListLoader
import com.velbeno.gifshow.details.slideplay.PhotoDetailGlobalParamsFragment
import com.velbeno.gifshow.details.slideplay.SlidePlayContext
import com.velbeno.gifshow.details.slideplay.TubeDetailActivity
import com.velbeno.gifshow.details.slideplay.comment.SlidePlayCommentFragment
import com.velbeno.gifshow.details.slideplay.item.base.BaseProfileFragment
import com.velbeno.gifshow.details.slideplay.item.photo.presenter.PhotoPresenterGroup
import com.velbeno.gifshow.details.slideplay.randomlook.RandomLookPresenterGroup
import com.velbeno.gifshow.details.tube.TubeUtils
import com.velbeno.gifshow.entity.CommonPreferences
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.log.PhotoDetailLogger
import com.velbeno.gifshow.util.FeedTypeUtils
import com.velbeno.gifshow.util.WindowInsetsUtils
import com.velbeno.gifshow.util.rx.EventBus
import com.velbeno.utility.plugin.PluginManager
import org.parceler.Parcels

class SlidePlayPhotoFragment : BaseProfileFragment(), CommentHost {
    /**
     * Unwrapped from the "PHOTO" argument in onCreateView; it stays null when that argument is
     * missing.
     */
    private var photoDetailParam: PhotoDetailParam? = null
    private var photo: QPhoto? = null
    private var commentHelper: CommentListLoader? = null
    private var slidePlayParams: SlidePlayContext? = null
    private var photoDetailLogger: PhotoDetailLogger? = null
    private var kottorPresenter: BasePresenter? = null

    /**
     * Set by onHiddenChanged, so onResume neither resumes playback nor ends background logging
     * while the fragment is hidden.
     */
    private var hidden = false

    override val commentPresenter: CommentListLoader? get() = commentHelper

    /**
     * Only an explicit false gives "TUBE_DETAIL"; both true and a null param give "FIND".
     */
    override val pageName: String
        get() = if (photoDetailParam?.mIsFromRandomLook == false) {
            "TUBE_DETAIL"
        } else
            "FIND"

    /**
     * Null until onCreateView sets photo; "duration" is always reported as 0 here.
     */
    override val pageParams: Bundle?
        get() = photo?.let {
            ParamsBuilder().putBoolean("open_screen_play", photoDetailParam?.mIsDspDeeplink ?: false)
                    .putString("photo_id", photo?.photoId ?: "")
                    .putString("tube_id", TubeUtils.getTubeId(photo))
                    .putString("tube_name", TubeUtils.getTubeName(photo))
                    .putString("photo_type", FeedTypeUtils.getPhotoTypeLabel(photo))
                    .putNumber("duration", 0)
                    .build()
        }

    override val pageRefer: String?
        get() = photo?.photoId

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // The argument is a Parceler wrapper; if the argument is absent, the cast yields null
        // instead of throwing.
        photoDetailParam = Parcels.unwrap(arguments?.getParcelable<Parcelable>("PHOTO")) as PhotoDetailParam?

        if (photoDetailParam?.mPhoto == null) activity?.finish()

        // An already inflated contentView is reused, so the layout is chosen only on first
        // creation: false gives the slide layout, and true or null gives the random look layout.
        if (contentView == null) {
            contentView = if (photoDetailParam?.mIsFromRandomLook == false)
                inflater.inflate(R.layout.fragment_slide_play_photo, container, false)
            else
                inflater.inflate(R.layout.random_look_play_photo_fragment, container, false)
        }
        photo = photoDetailParam?.mPhoto
        // Falls back to position 0 when the param or its log index is null.
        photo?.position = photoDetailParam?.mPhotoIndexByLog ?: 0

        updateExpTag()

        photoDetailLogger = PhotoDetailLogger().apply {
            logEnterTime()
            setFromH5Info(photoDetailParam?.mFromH5Page, photoDetailParam?.mFromUtmSource)
        }

        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val anthology = view.findViewById<View>(R.id.anthology)

        WindowInsetsUtils.applyInsetsPadding(anthology)

        slidePlayParams = SlidePlayContext().apply {
            fragmentHost = this@SlidePlayPhotoFragment
            commentPresenter = SlidePlayCommentFragment()
        }

        // The loader is bound to the photo resolved above and is stored as the context's comment
        // panel before the presenters are initialized; its first page is requested only after they
        // are set up.
        commentHelper = CommentListLoader(context, photo)
        slidePlayParams?.commentPanel = commentHelper
        slidePlayParams?.logger = photoDetailLogger

        // Runs after the logger is placed in the context, so the presenters see a logger that
        // already carries the photo and param.
        bindLoggerUrlPackage()

        slidePlayParams?.fromSlide = isFromSlide

        viewPager?.let {
            slidePlayParams?.detailParams = it.globalParams
        }

        val parent = parentFragment
        // The activity is checked before the parent; if the host is neither a TubeDetailActivity
        // nor a PhotoDetailGlobalParamsFragment, view creation throws.
        when {
            activity is TubeDetailActivity -> {
                slidePlayParams?.detailParams = (activity as TubeDetailActivity).detailParams
                slidePlayParams?.swipeController = (activity as TubeDetailActivity).swipeController
            }
            parent is PhotoDetailGlobalParamsFragment ->
                (parent as PhotoDetailGlobalParamsFragment?)?.let {
                    slidePlayParams?.detailParams = it.detailParams
                    slidePlayParams?.swipeController = it.swipeController
                }
            else -> throw RuntimeException("no PhotoDetailGlobalParams find!!")
        }

        slidePlayParams?.viewPager = viewPager

        // Registered both as an attach listener and as the poster listener, so it gets every pager
        // callback, the onPageLeave from reportPlaybackState and each replacement logger.
        val presenter = DetailControllerImpl(this@SlidePlayPhotoFragment, photoDetailParam).apply {
            setLogger(photoDetailLogger)
        }
        slidePlayParams?.apply {
            attachListeners?.add(presenter)
            posterListener = presenter
        }

        // The group is created and bound only once per fragment instance, but initialize runs on
        // every onViewCreated. For example, a false mIsRandomLookPage gives PhotoPresenterGroup,
        // while true or null gives RandomLookPresenterGroup.
        if (kottorPresenter == null) {
            kottorPresenter = if (photoDetailParam?.mIsRandomLookPage == false)
                PhotoPresenterGroup()
            else
                RandomLookPresenterGroup()
            this.view?.let { kottorPresenter?.bind(it) }
        }

        kottorPresenter?.initialize(photoDetailParam,
                slidePlayParams,
                activity)

        commentHelper?.loadFirstPage()

        setupPageViews()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        this.hidden = hidden
    }

    private fun bindLoggerUrlPackage() {
        photoDetailLogger
                ?.setReferUrlPackage(null)
                ?.setPhoto(photo)
                ?.setDetailParam(photoDetailParam)
                ?.buildUrlPackage(this@SlidePlayPhotoFragment)
    }

    override fun onPageSelected() {
        super.onPageSelected()
        slidePlayParams?.attachListeners?.forEach { it.onPageSelected() }
        // Only slide entries mark the photo as shown.
        if (isFromSlide) {
            photo?.isShowed = true
        }
        updateExpTag()
        // startLog comes before logEnterTime, so the enter time belongs to the newly started log.
        photoDetailLogger?.startLog()?.logEnterTime()?.buildPhotoConsumePage(context)

        // Deeplink entries ask for the private strategy before playback continues
        if (photoDetailParam?.isDspDeeplinkState == true && !CommonPreferences.isAcceptPrivateStrategy) {
            // Confirming the dialog posts PAUSE and cancelling it posts RESUME, through
            // PlayStateCallback.
            val fragmentManager = fragmentManager
            fragmentManager?.let {
                PluginManager.get(PrivateStrategyPlugin::class.java).showChooseDialog(
                        it,
                        "privateStrategy",
                        PlayStateCallback(this@SlidePlayPhotoFragment))
            }
        }
        // On the random look tab, a selected page posts PAUSE, but only once the context exists.
        if (CommonPreferences.cachedTabId == "random_look" && isSelected) {
            slidePlayParams?.let { EventBus.post(PlayEvent(photo?.mEntity, PlayEvent.Status.PAUSE)) }
        }
    }

    /**
     * The old logger finishes its URL package and records playback state first. A new logger then
     * replaces it in the context and in the poster listener, so the next selection logs into a
     * fresh instance.
     */
    override fun onPageDeselected() {
        super.onPageDeselected()
        slidePlayParams?.attachListeners?.forEach { it.onPageDeselected() }
        photoDetailLogger?.fulfillUrlPackage()
        reportPlaybackState()
        photoDetailLogger = PhotoDetailLogger()
        slidePlayParams?.logger = photoDetailLogger
        slidePlayParams?.posterListener?.setLogger(photoDetailLogger)
        bindLoggerUrlPackage()
    }

    override fun onPageEnter() {
        super.onPageEnter()
        slidePlayParams?.attachListeners?.forEach { it.onPageEnter() }
    }

    override fun onPageExit() {
        super.onPageExit()
        slidePlayParams?.attachListeners?.forEach { it.onPageExit() }
    }

    /**
     * The current tag is fed back in, so each call transforms the result of the previous call.
     */
    private fun updateExpTag() {
        if (isFromSlide) {
            photo?.expTag = ExpTagHelper.getTubeExpTag(photo?.expTag)
        } else {
            photo?.expTag = ExpTagHelper.getFindExpTag(photo?.expTag)
        }
    }

    /**
     * The earphone flag is read from the context; the poster listener is told the page was left
     * even when the logger is null.
     */
    private fun reportPlaybackState() {
        slidePlayParams?.let {
            photoDetailLogger?.setHasUsedEarphone(it.useEarphone)?.setProfileFeedOn(isProfileFeedOn)
        }
        slidePlayParams?.posterListener?.onPageLeave()
    }

    override fun onResume() {
        super.onResume()
        // Background time is closed only for a log that has started and a fragment that is
        // visible.
        if (photoDetailLogger?.hasStartLog() == true && !hidden) photoDetailLogger?.exitBackground()
        // Resume requires the private strategy to be accepted, so a page still waiting on that
        // dialog stays paused.
        if (isSelected && CommonPreferences.isAcceptPrivateStrategy && !hidden) EventBus.post(PlayEvent(photo?.mEntity, PlayEvent.Status.RESUME))
    }

    override fun onPause() {
        // The PAUSE event is posted before logger bookkeeping and before super.onPause runs.
        if (isSelected) EventBus.post(PlayEvent(photo?.mEntity, PlayEvent.Status.PAUSE))
        photoDetailLogger?.fulfillUrlPackage()
        if (photoDetailLogger?.hasStartLog() == true) {
            photoDetailLogger?.enterBackground()
            photoDetailLogger?.exitStayForComments()
        }
        super.onPause()
    }

    override fun onDestroyView() {
        // Playback state is reported before the comment panel is cleared and the presenters are
        // unbound, while the context and listeners are still in place.
        reportPlaybackState()
        slidePlayParams?.clearCommentPanel()
        // Restores the find form of the tag whatever isFromSlide was.
        photo?.expTag = ExpTagHelper.getFindExpTag(photo?.expTag)
        // Only unbinds here; the presenter group is destroyed in onDestroy.
        kottorPresenter?.unbind()
        super.onDestroyView()
    }

    override fun onDestroy() {
        kottorPresenter?.destroy()
        super.onDestroy()
    }

    /**
     * Reads isSelected and the context when the dialog answers, not when the dialog is shown.
     */
    class PlayStateCallback(private val fragment: SlidePlayPhotoFragment) : PrivateStrategyCallback {
        override fun onConfirm() {
            if (fragment.isSelected && fragment.slidePlayParams != null) EventBus.post(PlayEvent(fragment.photo?.mEntity, PlayEvent.Status.PAUSE))
        }

        override fun onCancel() {
            if (fragment.isSelected && fragment.slidePlayParams != null) EventBus.post(PlayEvent(fragment.photo?.mEntity, PlayEvent.Status.RESUME))
        }
    }
}
