package com.kwai.sdk.libkpg;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Pair;

import androidx.annotation.RequiresApi;

import com.facebook.common.internal.k;
import com.facebook.imagepipeline.common.TooManyBitmapsException;
import com.facebook.imagepipeline.e.e;
import com.facebook.imagepipeline.e.g;
import com.facebook.imagepipeline.e.h;
import com.facebook.imagepipeline.memory.aa;

import java.io.InputStream;

import log.common.Logger;

public final class KpgDecoder implements com.facebook.imagepipeline.decoder.b_2 {

    public static volatile boolean inPlaceDisabled = false;

    private com.facebook.imagepipeline.memory.c_2 bitmapPool;
    private com.facebook.imagepipeline.memory.a_2 bitmapCounter;
    private com.facebook.common.f.a_2 nakedBitmapFactory;

    public KpgDecoder(aa poolFactory) {
        bitmapPool = poolFactory.a();
        bitmapCounter = com.facebook.imagepipeline.memory.b_2.a();
        nakedBitmapFactory = new com.facebook.imagepipeline.a.d_2(poolFactory);
    }

    @Override
    public com.facebook.imagepipeline.e.c_2 a(e encodedImage, int length, h qualityInfo, com.facebook.imagepipeline.common.b_2 options) {
        if(encodedImage != null) {
            Pair<Integer, Integer> size = KpgUtil.getSize(encodedImage.c());
            if(size != null) {//需要尝试先设置图片大小
                encodedImage.b(size.first);
                encodedImage.a(size.second);
            }
        }
        com.facebook.common.references.a_2<Bitmap> bitmap = decodeKpg(encodedImage, options.g);
        try {
            return new com.facebook.imagepipeline.e.d_2(bitmap, g.a, encodedImage.e());
        } finally {
            bitmap.close();
        }
    }

    private com.facebook.common.references.a_2<Bitmap> decodeKpg(e encodedImage, Bitmap.Config config) {
        try {
            KpgUtil.KpgHeader kpgHeader = KpgUtil.parseKpgHeader(encodedImage.c());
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
                return decodeInPlace(encodedImage.c(), kpgHeader, config);
            } else {
                return decodeNaked(encodedImage.c(), kpgHeader);
            }
        } catch (IllegalArgumentException re) {
            Logger.error("decodeKpgFromEncodedImage, re:%s", re);
            throw re;
        }
    }


    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private com.facebook.common.references.a_2<Bitmap> decodeInPlace(
            InputStream inputStream,
            KpgUtil.KpgHeader kpgHeader,
            Bitmap.Config bmpConfig) {
        com.facebook.common.internal.g.a(inputStream);
        final int initialBitmapBytes = com.facebook.imageutils.a_2.a(kpgHeader.width, kpgHeader.height, bmpConfig);
        Bitmap initialBitmap;
        //获取不到 bitmap 时立即返回失败
        try {
            initialBitmap = bitmapPool.a(initialBitmapBytes);
            if (initialBitmap == null) {
                throw new NullPointerException("BitmapPool.get returned null");
            }
        } catch (OutOfMemoryError outOfMemoryError) {
            Logger.error("mBitmapPool.get fail(due to OutOfMemoryError) excepition:%s", outOfMemoryError);
            return null;
        } catch (Throwable t) {
            Logger.error("mBitmapPool.get fail exception :%s", t);
            k.a(t);
            return null;
        }
        Bitmap decodeSuccBitmap;
        try {
            decodeSuccBitmap = KpgUtil.decodeStreamAboveKitkat(inputStream, kpgHeader, initialBitmap);
        } catch (RuntimeException re) {
            bitmapPool.a(initialBitmap);
            throw re;
        }
        if (initialBitmap != decodeSuccBitmap) {
            bitmapPool.a(initialBitmap);
            if (decodeSuccBitmap != null) {
                decodeSuccBitmap.recycle();
            }
            throw new IllegalStateException();
        }
        return com.facebook.common.references.a_2.a(decodeSuccBitmap, bitmapPool);
    }

    private com.facebook.common.references.a_2<Bitmap> decodeNaked(InputStream inputStream, KpgUtil.KpgHeader kpgHeader) {
        com.facebook.common.internal.g.a(inputStream);
        final Bitmap bitmap;
        try {
            bitmap = nakedBitmapFactory.a(kpgHeader.width, kpgHeader.height, Bitmap.Config.RGB_565);
        } catch (OutOfMemoryError outOfMemoryError) {
            Logger.error("createNakedBitmap fail :%s", outOfMemoryError);
            return null;
        } catch (Throwable t) {
            Logger.error("createNakedBitmap fail :%s", t);
            k.a(t);
            return null;
        }
        KpgUtil.decodeStreamBelowKitKatInPlace(bitmap, inputStream, kpgHeader);
        if(bitmapCounter.a(bitmap)) {
            return com.facebook.common.references.a_2.a(bitmap, bitmapCounter.e());
        }
        bitmap.recycle();
        throw new TooManyBitmapsException();
    }
}
