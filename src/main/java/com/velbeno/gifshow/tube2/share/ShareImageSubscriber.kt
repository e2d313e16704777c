/*
 * Loads the image at a URI at high request priority, emits exactly one pair and then completes.
 * The pair is (true, bitmap) when the result is a BitmapDrawable, or (false, null) otherwise.
 * ShareImageRequestMapper passes this pair straight to BitmapSaver.
 */
package com.velbeno.gifshow.tube2.share

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import com.facebook.imagepipeline.common.Priority
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.eldero.login.util.ImageUtils
import com.velbeno.image.ImageCallback
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class ShareImageSubscriber(private val uri: Uri) : ObservableOnSubscribe<Pair<Boolean, Bitmap?>> {
    override fun subscribe(emitter: ObservableEmitter<Pair<Boolean, Bitmap?>>) {
        val builder = ImageRequestBuilder.newBuilderWithSource(uri).setRequestPriority(Priority.HIGH)
        ImageUtils.loadImage(builder.build(), object : ImageCallback {
            override fun onCompleted(drawable: Drawable?) {
                // A null drawable, or one that is not a BitmapDrawable, becomes (false, null) and
                // not an error. This callback never calls onError.
                val bitmap = (drawable as? BitmapDrawable?)
                if (bitmap == null) {
                    // Disposal is checked before each emit, so a disposed subscription gets no
                    // late value from the image callback.
                    if (!emitter.isDisposed) {
                        emitter.onNext(false to null)
                        emitter.onComplete()
                    }
                    return
                }
                if (!emitter.isDisposed) {
                    emitter.onNext(true to bitmap.bitmap)
                    emitter.onComplete()
                }
            }
        })
    }
}
