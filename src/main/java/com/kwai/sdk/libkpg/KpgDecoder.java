/*
 * Decodes KPG images for the image pipeline: the header is parsed through KpgUtil, and native code
 * fills a bitmap from the KWVC payload. decode first stores the real dimensions on the encoded
 * image, then decodeKpg picks a path. On KitKat and above, unless inPlaceDisabled is set, a pooled
 * bitmap is reconfigured and filled in place; otherwise a new RGB_565 bitmap is filled and tracked
 * by the shared bitmap counter. Each step opens its own stream from the encoded image and reads
 * from the first byte.
 */
package com.kwai.sdk.libkpg;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Pair;

import androidx.annotation.RequiresApi;

import com.facebook.common.internal.Preconditions;
import com.facebook.common.internal.Throwables;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.webp.BitmapCreator;
import com.facebook.imagepipeline.common.TooManyBitmapsException;
import com.facebook.imagepipeline.bitmaps.HoneycombBitmapCreator;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.facebook.imagepipeline.memory.BitmapCounter;
import com.facebook.imagepipeline.memory.BitmapCounterProvider;
import com.facebook.imagepipeline.memory.BitmapPool;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imageutils.BitmapUtil;

import java.io.InputStream;

import log.common.Logger;

public final class KpgDecoder implements ImageDecoder {

    /**
     * Global switch read on every decode; when true, the naked RGB_565 path is used even on KitKat
     * and above.
     */
    public static volatile boolean inPlaceDisabled = false;

    private BitmapPool bitmapPool;
    private BitmapCounter bitmapCounter;
    private BitmapCreator nakedBitmapFactory;

    public KpgDecoder(PoolFactory poolFactory) {
        bitmapPool = poolFactory.getBitmapPool();
        bitmapCounter = BitmapCounterProvider.get();
        nakedBitmapFactory = new HoneycombBitmapCreator(poolFactory);
    }

    @Override
    public CloseableImage decode(EncodedImage encodedImage, int length, QualityInfo qualityInfo, ImageDecodeOptions options) {
        // The size is read from a separate stream so that the encoded image carries the real width
        // and height; a null size leaves them unchanged.
        if(encodedImage != null) {
            Pair<Integer, Integer> size = KpgUtil.getSize(encodedImage.getInputStream());
            if(size != null) {//需要尝试先设置图片大小
                encodedImage.setWidth(size.first);
                encodedImage.setHeight(size.second);
            }
        }
        // Null means no bitmap could be obtained because memory ran out, or native decoding failed
        // on the naked path.
        CloseableReference<Bitmap> bitmap = decodeKpg(encodedImage, options.bitmapConfig);
        if (bitmap == null) {
            throw new IllegalStateException("decode kpg fail");
        }
        // The static bitmap keeps its own share of the reference, so closing the local one in
        // finally leaves the image usable.
        try {
            return new CloseableStaticBitmap(bitmap, ImmutableQualityInfo.FULL_QUALITY, encodedImage.getRotationAngle());
        } finally {
            bitmap.close();
        }
    }

    private CloseableReference<Bitmap> decodeKpg(EncodedImage encodedImage, Bitmap.Config config) {
        try {
            KpgUtil.KpgHeader kpgHeader = KpgUtil.parseKpgHeader(encodedImage.getInputStream());
            if (kpgHeader == null) {
                throw new IllegalArgumentException("parse kpg header fail");
            }
            boolean useInPlace;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !inPlaceDisabled) {
                useInPlace = true;
            } else {
                useInPlace = false;
            }

            if(useInPlace) {
                return decodeInPlace(encodedImage.getInputStream(), kpgHeader, config);
            } else {
                return decodeNaked(encodedImage.getInputStream(), kpgHeader);
            }
        } catch (IllegalArgumentException re) {
            Logger.error("decodeKpgFromEncodedImage, re:%s", re);
            throw re;
        }
    }


    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private CloseableReference<Bitmap> decodeInPlace(
            InputStream inputStream,
            KpgUtil.KpgHeader kpgHeader,
            Bitmap.Config bmpConfig) {
        Preconditions.checkNotNull(inputStream);
        // Asks the pool for width*height*4 bytes (100×50 needs 20000) so that the later ARGB_8888
        // reconfigure fits.
        final int initialBitmapBytes = BitmapUtil.getSizeInByteForBitmap(kpgHeader.width, kpgHeader.height, Bitmap.Config.ARGB_8888);
        Bitmap initialBitmap;
        //获取不到 bitmap 时立即返回失败
        try {
            initialBitmap = bitmapPool.get(initialBitmapBytes);
            if (initialBitmap == null) {
                throw new NullPointerException("BitmapPool.get returned null");
            }
        } catch (OutOfMemoryError outOfMemoryError) {
            // Running out of memory yields null, so decode reports failure instead of crashing.
            Logger.error("mBitmapPool.get fail(due to OutOfMemoryError) excepition:%s", outOfMemoryError);
            return null;
        } catch (Throwable t) {
            // Any other failure, including the null bitmap above, is rethrown through
            // Throwables.propagate.
            Logger.error("mBitmapPool.get fail exception :%s", t);
            Throwables.propagate(t);
            return null;
        }
        Bitmap decodeSuccBitmap;
        try {
            // On a decode exception the pooled bitmap goes back to the pool before the exception
            // is rethrown.
            decodeSuccBitmap = KpgUtil.decodeStreamAboveKitkat(inputStream, kpgHeader, initialBitmap);
        } catch (RuntimeException re) {
            bitmapPool.release(initialBitmap);
            throw re;
        }
        // decodeStreamAboveKitkat returns the given bitmap on success and null when native
        // decoding fails, so a mismatch releases the pooled bitmap and fails the decode.
        if (initialBitmap != decodeSuccBitmap) {
            bitmapPool.release(initialBitmap);
            if (decodeSuccBitmap != null) {
                decodeSuccBitmap.recycle();
            }
            throw new IllegalStateException();
        }
        // Closing the returned reference hands the bitmap back to the pool.
        return CloseableReference.of(decodeSuccBitmap, bitmapPool);
    }

    private CloseableReference<Bitmap> decodeNaked(InputStream inputStream, KpgUtil.KpgHeader kpgHeader) {
        Preconditions.checkNotNull(inputStream);
        final Bitmap bitmap;
        try {
            // The bitmap is made outside the pool; running out of memory gives null, and other
            // throwables are rethrown.
            bitmap = nakedBitmapFactory.createNakedBitmap(kpgHeader.width, kpgHeader.height, Bitmap.Config.RGB_565);
        } catch (OutOfMemoryError outOfMemoryError) {
            Logger.error("createNakedBitmap fail :%s", outOfMemoryError);
            return null;
        } catch (Throwable t) {
            Logger.error("createNakedBitmap fail :%s", t);
            Throwables.propagate(t);
            return null;
        }
        // A native failure recycles the bitmap at once, since nothing else references it.
        if (KpgUtil.decodeStreamBelowKitKatInPlace(bitmap, inputStream, kpgHeader) == null) {
            bitmap.recycle();
            return null;
        }
        // If the counter refuses because its limit would be passed, the bitmap is recycled and
        // TooManyBitmapsException is thrown; otherwise the counter's releaser decrements the count
        // on close.
        if(bitmapCounter.increase(bitmap)) {
            return CloseableReference.of(bitmap, bitmapCounter.getReleaser());
        }
        bitmap.recycle();
        throw new TooManyBitmapsException();
    }
}
