/*
 * Turns a TubeShareInfo into a ShareModel whose image is a local JPEG file. It picks a cover URI,
 * loads it with ShareImageSubscriber, saves it with BitmapSaver and copies the text and link
 * across. shareTubeInfo uses it as a flatMap step, so one response yields one ShareModel.
 */
package com.velbeno.gifshow.tube2.share

import android.net.Uri
import com.velbeno.gifshow.GifshowApp
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.model.response.TubeShareInfo
import com.velbeno.gifshow.tube2.utils.TubeUtils
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.File

internal object ShareImageRequestMapper : Function<TubeShareInfo, Observable<ShareModel>> {
    override fun apply(shareResponse: TubeShareInfo): Observable<ShareModel> {
        // The file name holds the current time in milliseconds, so each share writes a new file in
        // the app's external "share" directory.
        val file = File(GifshowApp.getAppContext().getExternalFilesDir("share"), "/share_" + System.currentTimeMillis() + ".jpeg")
        // Fall back to the bundled logo when there is no cover
        val uri = shareResponse.coverUrls?.getOrNull(0)?.mUrl.let {
           if (it.isNullOrEmpty()) {
               TubeUtils.resourceUri(GifshowApp.getAppContext(), TubeResources.ColorResources.share_logo)
           } else Uri.parse(it)
        }
        return Observable.create(ShareImageSubscriber(uri))
                .observeOn(Schedulers.io())
                .map(BitmapSaver(file))
                .map {
                    // The text fields are copied unchanged from the response, and the image path
                    // is always the file chosen above.
                    ShareModel().apply {
                        title = shareResponse.title
                        content = shareResponse.content
                        shareLink = shareResponse.shareUrl
                        imagePath = file.absolutePath
                    }
                }
    }
}
