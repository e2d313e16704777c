/*
 * Binds a TubeBanner to a looping banner view. On bind, the presenter copies the banners and turns
 * them into BannerModels keyed by banner id. It resets the view only when the data object changes.
 * A click is matched back to its banner by that id, which opens the banner's action URL and logs
 * the click. Auto-play runs only while the presenter is bound, the host activity is resumed and
 * the list page is visible. Each change to these conditions calls updateBannerVisibility again.
 */
package com.velbeno.gifshow.tube2.recommend

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.eldero.tubelog.kanas.ActionLogger
import com.kwai.async.AppSchedulers
import com.velbeno.gifshow.activity.GifshowBaseActivity
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.model.response.CreationMusicResponse
import com.velbeno.gifshow.router.UrlRouter
import com.velbeno.gifshow.tube2.widget.PagedRecyclerFragment
import com.velbeno.gifshow.tube2.widget.banner.BannerModel
import com.velbeno.gifshow.tube2.widget.banner.LoopBannerView
import com.velbeno.gifshow.tube2.widget.banner.TubeBannerView
import io.reactivex.functions.Consumer

class TubeBannerPresenter : BasePresenter() {

    /**
     * Must be set before onBind, which dereferences it with !!.
     */
    @JvmField
    var banner: TubeBanner? = null

    private var attached = false
    private var resumed = false
    private var lifecycleObserver: DefaultLifecycleObserver? = null
    private var observedLifecycle: Lifecycle? = null
    /**
     * Copy of the bound banners, used to map a model's trackID back to its banner.
     */
    private val banners = ArrayList<CreationMusicResponse.Banner>()
    @JvmField
    var listWidget : PagedRecyclerFragment<*>? = null

    private val tag = "TubeBannerPresenter"

    /**
     * The root view is cast once, on first access, so the root must be a TubeBannerView.
     */
    private val bannerViewLazy = lazy { getRootView() as TubeBannerView }
    private fun getTubeBannerView(): TubeBannerView {
        return bannerViewLazy.value
    }

    private val bannerListener = object : LoopBannerView.OnBannerListener {
        override fun onBannerClick(bannerModel: BannerModel) {
            // Matches on the string form of mBannerId, the same form onBind stores as trackID. If
            // there is no match, the handler returns.
            val banner1 = banners.withIndex().find { it.value.mBannerId.toString() == bannerModel.trackID } ?: return
            val (position, value) = banner1

            val activity = getContext() as? Activity ?: return
            UrlRouter.openUrl(activity, value.mActionUrl)
            ActionLogger.logAction("CLICK_BANNER")
        }

        override fun onBannerShow(bannerModel: BannerModel) {
            val banner1 = banners.withIndex().find { it.value.mBannerId.toString() == bannerModel.trackID } ?: return
            val (position, value) = banner1
        }

    }


    override fun onCreate() {
        super.onCreate()
        getTubeBannerView().setListener(bannerListener)
    }

    override fun onBind() {
        super.onBind()

        attached = true
        when (val activity = getActivity()) {
            is GifshowBaseActivity -> {
                // The first resumed value comes from the current lifecycle state. For any other
                // activity, resumed stays false, so auto-play never starts.
                resumed = activity.lifecycle.currentState == Lifecycle.State.RESUMED
                // The observer's onResume sets resumed to true and its onPause sets it to
                // false, and both re-check auto-play.
                activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onCreate(owner: LifecycleOwner) {
                    }

                    override fun onResume(owner: LifecycleOwner) {
                        resumed = true
                        updateBannerVisibility()
                    }

                    override fun onPause(owner: LifecycleOwner) {
                        resumed = false
                        updateBannerVisibility()
                    }

                    override fun onStop(owner: LifecycleOwner) {
                    }

                    override fun onDestroy(owner: LifecycleOwner) {
                    }
                }.also { lifecycleObserver = it; observedLifecycle = activity.lifecycle })
            }
            else -> {
            }
        }
        updateBannerVisibility()

        banners.clear()
        banners.addAll(banner!!.banners)
        val bannerModels = banner!!.banners.map {
            BannerModel(trackID = "${it.mBannerId}", imageUrls = it.mImageUrls)
        }
        getTubeBannerView().let {
            // A data class's hashCode follows its contents, so binding equal banner data again
            // skips setBanner and keeps the current position.
            val dataTag = "${banner!!.hashCode()}"
            if (it.extraTag != dataTag) {
                it.extraTag = dataTag
                it.setBanner(bannerModels)
            }
        }
        // Re-checks auto-play on the main thread each time the list's visibility emits, and
        // EmptyConsumer drops any errors. If listWidget is null, nothing is subscribed.
        addDisposable(listWidget?.visibilityObservable?.observable()?.observeOn(AppSchedulers.MAIN)
                ?.subscribe(Consumer { updateBannerVisibility() }, EmptyConsumer))
    }

    private fun updateBannerVisibility() {
        if (attached && resumed && listWidget?.isPageVisible == true) {
            getTubeBannerView().startAutoPlay()
        } else {
            getTubeBannerView().stopAutoPlay()
        }
    }

    override fun onUnbind() {
        super.onUnbind()
        // Clearing attached before the update makes updateBannerVisibility stop auto-play.
        attached = false
        updateBannerVisibility()
        lifecycleObserver?.let { observedLifecycle?.removeObserver(it) }
        lifecycleObserver = null
        observedLifecycle = null
    }

    object EmptyConsumer : Consumer<Any?> {
        override fun accept(t: Any?) {
        }
    }
}
