/*
 * Shares a tube to another app. shareTubeInfo shows a loading dialog and fetches share text from
 * the server, building it locally if that request fails. ShareImageRequestMapper then loads a
 * cover image and saves it to a file. Finally a ShareRequest goes to ShareManager, where
 * ShareInitModule registered the platforms. The same integer platform code runs through the whole
 * path: getSharePlatforms sets it, it goes into the request, and ShareManager receives it. The
 * loading dialog is closed on both the success and error paths before any toast or share call.
 */
package com.velbeno.gifshow.tube2.share

import androidx.fragment.app.FragmentActivity
import com.kuaishou.android.toast.ToastUtil
import com.kwai.middleware.sharekit.api.ShareCallback
import com.kwai.middleware.sharekit.model.ShareImage
import com.kwai.middleware.sharekit.model.ShareMessage
import com.kwai.middleware.sharekit.model.ShareRequest
import com.kwai.middleware.sharekit.ShareManager
import com.velbeno.gifshow.AppConfig
import com.velbeno.gifshow.progress.ProgressDialog as LoadingDialog
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.model.response.TubeShareInfo
import com.velbeno.gifshow.tube2.network.TubeApiService
import com.velbeno.gifshow.tube2.utils.applyIoToMainSchedulers
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.retrofit.consumer.ResponseDataMapper
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.functions.Consumer

fun shareTubeInfo(activity: FragmentActivity, tubeInfo: TubeInfo, platform: Int, callback: ShareCallback?) {
    // The dialog is shown before the request starts, so both subscriber branches must dismiss it
    // or it stays on screen.
    val loadingDialog = LoadingDialog()
    loadingDialog.show(activity.supportFragmentManager, "share_loading")
    val shareInfo = SingletonManager.get(TubeApiService::class.java)
            .getTubeShareInfo(tubeInfo.mTubeId, platform)
            .map(ResponseDataMapper())
            // Build the share info locally when the request fails
            .onErrorReturn {
                // Fallback info is built from the tube alone. The title uses the name template
                // only when mName is non-empty. The cover list comes from the first episode and
                // may be null, which later selects the bundled logo. A null mTubeId leaves the
                // tubeId query value empty.
                TubeShareInfo().apply {
                    title = if (tubeInfo.mName.isNullOrEmpty()) {
                        ScreenUtils.getString(TubeResources.string.tube_share_title_template_without_name)
                    } else {
                        ScreenUtils.getString(TubeResources.string.tube_share_title_template_with_name, tubeInfo.mName)
                    }
                    content = ScreenUtils.getString(TubeResources.string.tube_share_content_template)
                    coverUrls = tubeInfo.mFirstEpisode?.mCoverUrls
                    shareUrl = "${if (AppConfig.isTestEnv) "http://test-share.example" else "https://share.example"}/app/tube/share/detail?tubeId=${tubeInfo.mTubeId ?: ""}"
                }
            }
            .flatMap(ShareImageRequestMapper)
    shareInfo.applyIoToMainSchedulers().subscribe(Consumer {
        // The dialog closes first, even when the share then stops because the platform app is
        // unavailable.
        loadingDialog.dismiss()
        val shareMessage = ShareMessage.builder()
                .setTitle(it.title)
                .setSubTitle(it.content)
                .setCoverThumb(ShareImage.createLocal(it.imagePath))
                .setShareUrl(it.shareLink)
                .build()
        val request = ShareRequest.builder()
                .setShareType(2)
                .setOnlyClientShare(false)
                .setThroughSystemShare(false)
                .setMessage(shareMessage)
                .build()
        // Checks run in order and at most one toast is shown. An unavailable platform is reported
        // before unsupported content, and share is called only when both checks pass.
        val shareRequest = when {
            !ShareManager.getInstance().isAppInstalled(platform) -> {
                ToastUtil.show(TubeResources.string.app_not_installed)
                false
            }
            !ShareManager.getInstance().canShare(platform, request) -> {
                ToastUtil.show(TubeResources.string.share_not_support)
                false
            }
            else -> true
        }
        if (shareRequest) {
            ShareManager.getInstance().share(activity, platform, request, callback)
        }
    }, Consumer {
        // Any error that gets here, from the image load, the save or the mapping, ends in one
        // failure toast. Network errors never reach this point, because onErrorReturn already
        // turned them into local share info.
        loadingDialog.dismiss()
        ToastUtil.show(TubeResources.string.share_failed)
    })
}

/**
 * The platform codes here (4, 5, 1, 2, 3) must match the codes getPlatformName in ShareLogger
 * turns into names. The model's code is what shareTubeInfo and the logger both receive.
 */
fun getSharePlatforms(): List<TubeShareThirdPlatformModel> = listOf(
        TubeShareThirdPlatformModel(TubeResources.ColorResources.ic_share_wechat, ScreenUtils.getString(TubeResources.string.tube_share_platform_wechat), 4),
        TubeShareThirdPlatformModel(TubeResources.ColorResources.ic_share_wechat_movement, ScreenUtils.getString(TubeResources.string.tube_share_platform_wechat_circle), 5),
        TubeShareThirdPlatformModel(TubeResources.ColorResources.ic_share_qq, ScreenUtils.getString(TubeResources.string.tube_share_platform_qq), 1),
        TubeShareThirdPlatformModel(TubeResources.ColorResources.ic_share_qq_zone, ScreenUtils.getString(TubeResources.string.tube_share_platform_qq_zone), 2),
        TubeShareThirdPlatformModel(TubeResources.ColorResources.ic_share_weibo, ScreenUtils.getString(TubeResources.string.tube_share_platform_weibo), 3)
)

/**
 * Each share gets a new toaster that reports success, cancel or error with a toast.
 */
fun createShareCallback(): ShareCallback {
    return ShareResultToaster()
}
