/*
 * Writes the bitmap from the loader's pair to the given file and returns true. When the pair holds
 * no bitmap it writes nothing and returns false. The pair's Boolean is never read.
 */
package com.velbeno.gifshow.tube2.share

import android.graphics.Bitmap
import com.eldero.login.util.ImageUtils
import io.reactivex.functions.Function
import java.io.File

internal class BitmapSaver(private val file: File): Function<Pair<Boolean, Bitmap?>, Boolean> {
    override fun apply(bitmapStatePair: Pair<Boolean, Bitmap?>): Boolean {
        val bitmap = bitmapStatePair.second ?: return false
        ImageUtils.saveBitmap(bitmap, file.absolutePath, 100)
        return true
    }
}
