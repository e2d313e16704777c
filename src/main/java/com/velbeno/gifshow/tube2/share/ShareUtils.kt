/*
 * Shares a tube series to a third-party platform. ShareUtils.shareSeries opens
 * TubeShareDialogFragment with the channels from getShareChannels, and ShareChannelListener turns
 * a pick into a call to share. share shows a progress dialog and fetches ShareInfo from TubeApi,
 * building one locally if that fails. ShareModelFactory then loads the cover through
 * ShareImageSource, writes it to a timestamped JPEG with ShareImageSaver on the io scheduler, and
 * emits a ShareModel. That model becomes a ShareMessage and a ShareRequest, which go to
 * ShareManager only after the platform passes the install and capability checks.
 */
package com.velbeno.gifshow.tube2.share

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.facebook.imagepipeline.common.Priority
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.kuaishou.android.toast.ToastUtil
import com.kwai.middleware.sharekit.ShareManager
import com.kwai.middleware.sharekit.api.ShareCallback
import com.kwai.middleware.sharekit.model.ShareImage
import com.kwai.middleware.sharekit.model.ShareMessage
import com.kwai.middleware.sharekit.model.ShareRequest
import com.velbeno.gifshow.AppConfig
import com.velbeno.gifshow.GifshowApp
import com.velbeno.gifshow.image.KeyedImageRequest
import com.velbeno.gifshow.progress.ProgressDialog
import com.velbeno.gifshow.share.ChannelClickListener
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.model.response.ShareInfo
import com.velbeno.gifshow.tube2.network.TubeApi
import com.velbeno.gifshow.tube2.utils.TubeUtils
import com.velbeno.gifshow.util.BitmapUtils
import com.velbeno.gifshow.util.DialogUtils
import com.velbeno.gifshow.tube2.utils.applyIoToMainSchedulers
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.image.ImageCallback
import com.velbeno.retrofit.consumer.ResponseMapper
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlin.Pair

/**
 * Each call runs one fetch-and-share flow; callback may be null and is handed unchanged to
 * ShareManager.share.
 */
fun share(
    activity: FragmentActivity, tubeInfo: TubeInfo, platform: Int, callback: ShareCallback?) {

    // The dialog is shown before the request starts and is dismissed in both the success and error
    // branches of subscribe, so it cannot outlive the flow.
    val dialog = ProgressDialog()
    DialogUtils.show(dialog, activity.supportFragmentManager, "share_loading")

    // onErrorReturn swallows any failure from fetchTubeShare or ResponseMapper. Only errors raised
    // later, in ShareModelFactory's image load or save, reach the error branch.
    val data = SingletonManager.get(TubeApi::class.java)
        .fetchTubeShare(tubeInfo.mTubeId, platform)
        .map<ShareInfo>(ResponseMapper())
        .onErrorReturn {
            // build the share info locally when the request fails
            val fallback = ShareInfo()
            // A null or empty mName selects the template without a name; otherwise mName is
            // substituted into the other template.
            fallback.title =
                if (tubeInfo.mName.isNullOrEmpty())
                    ScreenUtils.getString(R.string.tube_share_title_template_without_name)
                else
                    ScreenUtils.getString(R.string.tube_share_title_template_with_name, tubeInfo.mName)
            fallback.content = ScreenUtils.getString(R.string.tube_share_content_template)
            // This is null when there is no first episode, and ShareModelFactory then falls back
            // to the share_logo drawable.
            fallback.coverUrls = tubeInfo.mFirstEpisode?.mCoverUrls
            // AppConfig.isTestEnv picks the host, and a null mTubeId leaves the tubeId query value
            // empty.
            fallback.shareUrl = "${if (AppConfig.isTestEnv) "http://share-test.example" else "https://share.example"}/app/tube/share/detail?tubeId=${tubeInfo.mTubeId ?: ""}"
            fallback
        }
        .flatMap(ShareModelFactory)
    
    data.applyIoToMainSchedulers()
        .subscribe({ shareModel ->
            dialog.dismiss()
            // imagePath is the JPEG path that ShareModelFactory chose for this share.
            val shareMessage = ShareMessage.builder()
                .setTitle(shareModel.title)
                .setSubTitle(shareModel.content)
                .setCoverThumb(ShareImage.createLocal(shareModel.imagePath))
                .setShareUrl(shareModel.shareLink)
                .build()
            val shareRequest = ShareRequest.builder()
                .setShareType(2)
                .setOnlyClientShare(false)
                .setThroughSystemShare(false)
                .setMessage(shareMessage)
                .build()
            // The checks run in order, so a missing app shows only the not-installed toast and
            // canShare is never asked.
            val availableToShare = when {
                !ShareManager.getInstance().isAppInstalled(platform) -> {
                    ToastUtil.show(R.string.app_not_installed)
                    false
                }
                !ShareManager.getInstance().canShare(platform, shareRequest) -> {
                    ToastUtil.show(R.string.share_not_support)
                    false
                }
                else -> true
            }
            if (availableToShare) {
                ShareManager.getInstance().share(activity, platform, shareRequest, callback)
            }
        }, {
            // This branch is reached for failures after the fallback, such as errors while loading
            // or saving the share image.
            dialog.dismiss()
            ToastUtil.show(R.string.share_failed)
        })
}

/**
 * Each entry pairs an icon, a label and the platform int later passed to share. The list order is
 * the order shown in the dialog.
 */
fun getShareChannels() =
    listOf(
        TubeShareThirdPlatformModel(R.drawable.ic_share_wechat, ScreenUtils.getString(R.string.tube_share_platform_wechat), 4),
        TubeShareThirdPlatformModel(R.drawable.ic_share_wechat_movement, ScreenUtils.getString(R.string.tube_share_platform_wechat_circle), 5),
        TubeShareThirdPlatformModel(R.drawable.ic_share_qq, ScreenUtils.getString(R.string.tube_share_platform_qq), 1),
        TubeShareThirdPlatformModel(R.drawable.ic_share_qq_zone, ScreenUtils.getString(R.string.tube_share_platform_qq_zone), 2),
        TubeShareThirdPlatformModel(R.drawable.ic_share_weibo, ScreenUtils.getString(R.string.tube_share_platform_weibo), 3)
    )

/**
 * ShareModelFactory is stateless, so flatMap can reuse the one instance for every ShareInfo.
 */
private object ShareModelFactory : Function<ShareInfo, Observable<ShareModel>> {
    override fun apply(shareResponse: ShareInfo): Observable<ShareModel> {
        // The millisecond timestamp in the name gives each share its own file instead of
        // overwriting an earlier one.
        val shareImageFile = File(GifshowApp.getAppContext().getExternalFilesDir("share"),
            "/share_${System.currentTimeMillis()}.jpeg")
        // Only the first cover URL is used. A null list, an empty list or an empty URL all fall
        // back to the bundled share_logo resource.
        val shareImageUri =
            if (shareResponse.coverUrls?.getOrNull(0)?.mUrl.isNullOrEmpty())
                TubeUtils.resourceUri(GifshowApp.getAppContext(), R.drawable.share_logo)
            else
                Uri.parse(shareResponse.coverUrls?.getOrNull(0)?.mUrl)

        // observeOn(io) moves the save off whatever thread delivered the image callback.
        return Observable.create(ShareImageSource(shareImageUri))
            .observeOn(Schedulers.io())
            .map(ShareImageSaver(shareImageFile))
            .map<ShareModel> {
                ShareModel().apply {
                    title = shareResponse.title
                    content = shareResponse.content
                    shareLink = shareResponse.shareUrl
                    imagePath = shareImageFile.absolutePath
                }
            }
    }
}

/**
 * Emits exactly one pair and then completes: (true, bitmap) when the result is a BitmapDrawable,
 * and (false, null) for null or any other drawable type. Nothing is emitted once the subscriber
 * has disposed.
 */
private class ShareImageSource(private val uri: Uri) : ObservableOnSubscribe<Pair<Boolean, Bitmap?>> {
    override fun subscribe(emitter: ObservableEmitter<Pair<Boolean, Bitmap?>>) {
        val imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
            .setRequestPriority(Priority.HIGH)
        BitmapUtils.fetchImage(KeyedImageRequest(imageRequest, ""), object : ImageCallback {
            override fun onCompleted(drawable: Drawable?) {
                val bitmapDrawable = drawable as? BitmapDrawable
                if (bitmapDrawable == null) {
                    if (!emitter.isDisposed) {
                        emitter.onNext(false to null)
                        emitter.onComplete()
                    }
                } else {
                    if (!emitter.isDisposed) {
                        emitter.onNext(true to bitmapDrawable.bitmap)
                        emitter.onComplete()
                    }
                }
            }
        })
    }
}

/**
 * Returns true after writing the bitmap to file at quality 100, or false without touching the file
 * when there is no bitmap.
 */
private class ShareImageSaver(private val file: File) : Function<Pair<Boolean, Bitmap?>, Boolean> {
    override fun apply(pair: Pair<Boolean, Bitmap?>) = pair.second?.let {
        BitmapUtils.saveBitmap(it, file.absolutePath, 100)
        true
    } ?: false
}

class ShareChannelListener(
    private val channelListener: ChannelClickListener?,
    private val activity: FragmentActivity,
    private val info: TubeInfo
): TubeShareDialogFragment.Listener<TubeShareThirdPlatformModel> {
    override fun onSelect(item: TubeShareThirdPlatformModel?) {
        // A null selection is ignored.
        item ?: return
        // The channel listener is notified before the share flow starts.
        channelListener?.onChannelClicked(item.getPlatform())
        share(activity, info, item.getPlatform(), createShareCallback())
    }
}

object ShareUtils {
    /** Shows the share channels for a series; a picked channel is reported to channelListener, then shared. */
    @JvmStatic
    fun shareSeries(activity: FragmentActivity, tubeInfo: TubeInfo, channelListener: ChannelClickListener?) {
        // The list of channels is rebuilt on every call, so its labels come from the current
        // resources.
        TubeShareDialogFragment.Builder()
            .setChannels(getShareChannels())
            .setListener(ShareChannelListener(channelListener, activity, tubeInfo))
            .build()
            .show(activity.supportFragmentManager, "share_dialog")
    }
}
