/*
 * Scales a decoded bitmap to a target size as an image-pipeline postprocessor. process picks
 * destination dimensions from the resize mode, allocates the output through the supplied
 * PlatformBitmapFactory, and draws the source into it through a scaling matrix. The cache key
 * encodes the same three settings process reads, so results for one size or mode are not reused
 * for another.
 */
package com.velbeno.image.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.request.BasePostprocessor;

public final class ResizePostprocessor extends BasePostprocessor {
    public enum ResizeType {
        USE_MAX_RATIO,
        USE_MIN_RATIO,
        KEEP_WIDTH_HEIGHT
    }

    @Override
    public final CacheKey getPostprocessorCacheKey() {
        // For example, a 200 by 100 target with USE_MIN_RATIO gives the key 200x100_USE_MIN_RATIO.
        return new SimpleCacheKey(targetWidth + "x" + targetHeight + "_" + resizeType);
    }

    @Override
    public final CloseableReference<Bitmap> process(Bitmap bitmap, PlatformBitmapFactory bitmapFactory) {
        int dstWidth, dstHeight;
        if (resizeType == ResizeType.KEEP_WIDTH_HEIGHT) {
            dstWidth = targetWidth;
            dstHeight = targetHeight;
        } else {
            float widthRatio = 0f, heightRatio = 0f;
            int srcWidth =  bitmap.getWidth();
            int srcHeight = bitmap.getHeight();
            float ratio = 0f;

            if (targetWidth > 0) {
                widthRatio = targetWidth * 1.0f / srcWidth;
            }
            if (targetHeight > 0) {
                heightRatio = targetHeight * 1.0f / srcHeight;
            }
            // Example: a 400x300 source with a 200x200 target gives ratios 0.5 and about 0.667;
            // USE_MIN_RATIO yields 200x150, which fits inside, while USE_MAX_RATIO yields 266x200,
            // which covers the target.
            if (widthRatio != 0 && heightRatio != 0) {
                if (resizeType == ResizeType.USE_MAX_RATIO) {
                    ratio = Math.max(widthRatio, heightRatio);
                } else {
                    ratio = Math.min(widthRatio, heightRatio);
                }
            } else if (widthRatio != 0) {
                ratio = widthRatio;
            } else if (heightRatio != 0) {
                ratio = heightRatio;
            } else {
                throw new IllegalArgumentException("width and height can't all be null.");
            }
            dstWidth = (int) (srcWidth * ratio);
            dstHeight = (int) (srcHeight * ratio);
        }

        CloseableReference<Bitmap> result =
                bitmapFactory.createBitmap(dstWidth, dstHeight, bitmap.getConfig());
        Bitmap bmp = result.get();

        // The scale is recomputed from the truncated integer sizes, so the drawing fills the
        // destination exactly, including stretched KEEP_WIDTH_HEIGHT output.
        float scaleX = (float) dstWidth / bitmap.getWidth();
        float scaleY = (float) dstHeight / bitmap.getHeight();
        Matrix mMatrix = new Matrix();

        mMatrix.setScale(scaleX, scaleY);
        Canvas c = new Canvas();
        Paint p = new Paint();
        c.concat(mMatrix);
        p.setFilterBitmap(true);

        // Anti-aliasing is added only when the matrix maps rectangles to non-rectangles.
        if (!mMatrix.rectStaysRect()) {
            p.setAntiAlias(true);
        }
        bmp.setDensity(bitmap.getDensity());
        bmp.setHasAlpha(bitmap.hasAlpha());
        c.setBitmap(bmp);
        c.drawBitmap(bitmap, 0, 0, p);
        c.setBitmap(null);

        // The caller gets a clone while the local reference is closed in finally, so the bitmap
        // lives as long as the returned reference.
        try {
            return CloseableReference.cloneOrNull(result);
        } finally {
            CloseableReference.closeSafely(result);
        }
    }

    private int targetWidth;

    private int targetHeight;


    private ResizeType resizeType;
}
