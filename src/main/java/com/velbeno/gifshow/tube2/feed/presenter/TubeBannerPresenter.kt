/*
 * Binds the wrapper's banners into the host TubeBannerView and keeps a copy so that click and show
 * callbacks can map a model's trackID back to its banner and list position. Auto-play is
 * recomputed from three flags each time one of them may change: attached (set by onBind and
 * onUnbind), visible (driven by the activity lifecycle observer) and the page list's own
 * visibility (read directly, and pushed through the visible2 stream). feedBannerWrapper must be
 * injected before onBind, because it is dereferenced with !!.
 */
package com.velbeno.gifshow.tube2.feed.presenter

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.eldero.tubelog.kanas.ActionLogger
import com.eldero.tubelog.kanas.ParamsBuilder
import com.kwai.async.AppSchedulers
import com.smile.gifshow.annotation.injector.Holder
import com.velbeno.gifshow.base.BaseActivity
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.model.response.CreationMusicResponse
import com.velbeno.gifshow.recycler.fragment.ResumeAwareFragment
import com.velbeno.gifshow.router.UrlRouter
import com.velbeno.gifshow.tube2.feed.model.TubeFeedBannerWrapper
import com.velbeno.gifshow.tube2.widget.banner.BannerModel
import com.velbeno.gifshow.tube2.widget.banner.LoopBannerView
import com.velbeno.gifshow.tube2.widget.banner.TubeBannerView
import io.reactivex.disposables.Disposable

/**
 * Shows the feed's banner carousel, loops it only while the page is visible,
 * and logs banner clicks and impressions.
 */
class TubeBannerPresenter : BasePresenter() {
    @JvmField
    var feedBannerWrapper: TubeFeedBannerWrapper? = null

    @JvmField
    var pageList: ResumeAwareFragment<*>? = null

    @JvmField
    var indexProvider: Holder<Int>? = null

    /**
     * True only between onBind and onUnbind, so a recycled presenter never starts auto-play.
     */
    private var attached = false
    private var visible = false

    @Suppress("PropertyName")
    private val logTag = "TubeBannerPresenter"
    private val banners = ArrayList<CreationMusicResponse.Banner>()

    @Suppress("UNCHECKED_CAST")
    private val bannerViewLazy = lazy { hostView as TubeBannerView }

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            visible = true
            updatePlayState()
        }

        override fun onPause(owner: LifecycleOwner) {
            visible = false
            updatePlayState()
        }
    }

    override fun bindListener() {
        super.bindListener()
        bannerView.setListener(listener)
    }

    override fun onBind() {
        super.onBind()
        attached = true
        (activity as? BaseActivity)?.let { activity ->
            visible = activity.lifecycle.currentState == Lifecycle.State.RESUMED
            activity.lifecycle.addObserver(lifecycleObserver)
        }
        updatePlayState()
        banners.clear()
        // Reloaded on every bind so that the listener's trackID lookup matches the models passed
        // to the view.
        banners.addAll(feedBannerWrapper!!.banners)
        val models = feedBannerWrapper!!.banners.map {
            BannerModel(
                trackID = it.mBannerId.toString(),
                imageUrls = it.mImageUrls,
            )
        }
        // Only rebind the banners when the data behind them changed
        val dataTag = feedBannerWrapper!!.hashCode().toString()
        // If the view already carries this tag, setBanner is skipped and the view keeps the models
        // it already has.
        if (bannerView.dataTag != dataTag) {
            bannerView.dataTag = dataTag
            bannerView.setBanner(models)
        }

        // If pageList or visible2 is null, nothing is subscribed and addDisposable receives null.
        // Errors from the stream are ignored by the empty handler.
        var disposable: Disposable? = null
        pageList?.visible2?.observe()?.observeOn(AppSchedulers.MAIN)
            ?.subscribe({
                updatePlayState()
                onRefreshed()
            }, { })
            ?.let {
                disposable = it
            }
        addDisposable(disposable)
    }

    override fun onUnbind() {
        super.onUnbind()
        attached = false
        (activity as? BaseActivity)?.lifecycle?.removeObserver(lifecycleObserver)
        // attached is now false, so this call always stops auto-play.
        updatePlayState()
    }

    private fun updatePlayState() {
        // For example, if the activity is resumed but the page is hidden, pageList reports false
        // and auto-play stops. A null pageList also counts as hidden.
        if (attached && visible && pageList?.isPageVisible() == true) {
            bannerView.startAutoPlay()
        } else {
            bannerView.stopAutoPlay()
        }
    }

    private fun onRefreshed() {}

    private val bannerView get() = bannerViewLazy.value

    private val listener = object : LoopBannerView.OnBannerListener {
        override fun onBannerClick(model: BannerModel) {
            // This is a linear search on the id string, and the first match wins when ids repeat.
            // An unknown trackID returns without navigating or logging.
            val pair = banners.withIndex().firstOrNull { (_, item) ->
                item.mBannerId.toString() == model.trackID
            }?.let { it.index to it.value }
                ?: return

            // When the context is not an Activity, the click neither opens the URL nor logs.
            val activity = context as? Activity ?: return
            UrlRouter.openUrl(activity, pair.second.mActionUrl)
            // With no index holder, block_index is logged as 0.
            val blockIndex = indexProvider?.get() ?: 0
            val banner = pair.second
            val index = pair.first
            ActionLogger.logActionDetailed(
                "CLICK_BANNER",
                null,
                ParamsBuilder()
                    .putString2("block_type", "Banner")
                    .putInt2("block_index", blockIndex)
                    .putString2("block_name", "Banner")
                    .putInt2("banner_id", banner.mBannerId)
                    .putInt2("banner_index", index)
                    .build(),
            )
        }

        override fun onBannerShow(model: BannerModel) {
            val pair = banners.withIndex().firstOrNull { (_, item) ->
                item.mBannerId.toString() == model.trackID
            }?.let { it.index to it.value }
                ?: return
            // Uses the same lookup as a click, so an unknown trackID logs nothing. The impression
            // is logged under the HOME page.
            val index = indexProvider?.get() ?: 0
            val banner = pair.second
            val position = pair.first
            ActionLogger.logElement(
                "HOME",
                "SHOW_BANNER",
                null,
                ParamsBuilder()
                    .putString2("block_type", "Banner")
                    .putInt2("block_index", index)
                    .putString2("block_name", "Banner")
                    .putInt2("banner_id", banner.mBannerId)
                    .putInt2("banner_index", position)
                    .build(),
            )
        }
    }
}
