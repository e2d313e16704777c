/*
 * Wraps a native thumbnail renderer in a Java API. The constructor clamps the requested size and
 * interval, then creates the native generator, whose address is kept in nativeGenerator and is
 * zero once released. Callers pass a project in with setProject or updateProject, then ask for
 * frames in one of two ways. Synchronously, a direct buffer is filled and copied into an ARGB_8888
 * bitmap; asynchronously, the listener is parked under a random ID until native code calls back.
 * The @Keep private methods are entry points that native code calls for beauty rendering, external
 * filter setup, frame buffers and GL context changes. nativeLock guards the generator address and
 * the rendering flag, so release can wait for a running synchronous render before deleting the
 * native object, while listenerLock guards the two external filter listeners.
 */
package com.kwai.video.editorsdk2;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.GLUtils;
import android.os.Handler;
import androidx.annotation.Keep;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kwai.video.editorsdk2.logger.EditorSdkLogger;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public class ThumbnailGenerator {

    /**
     * The render flags are bit values that can be OR-ed together into a request's project render
     * flags, as the WithoutEffect overloads do with NO_VISUAL_EFFECT | NO_COLOR_EFFECT.
     */
    public static final int RENDER_FLAG_NO_VISUAL_EFFECT = 2;

    public static final int RENDER_FLAG_NO_COLOR_EFFECT = 8;

    public static final int RENDER_FLAG_FORCE_TRACK_ASSET_FILL = 0x00000400;

    public interface RequestFinishListener {
        /**
         * 当getThumbnailAsync完成时使用
         * @param generator 生成器对象本身
         * @param result 生成结果
         */
        void onFinish(ThumbnailGenerator generator, ThumbnailGeneratorResult result);
    }


    /**
     * 当getThumbnailAtIndexAsync完成时使用
     * @deprecated 使用RequestFinishListener
     */
    @Deprecated
    public interface OnFinishListener {
        /**
         * 当getThumbnailAtIndexAsync完成时使用
         * @param generator 生成器对象本身
         * @param thumbnail 生成的缩略图
         */
        void onFinish(ThumbnailGenerator generator, Bitmap thumbnail);
    }

    /**
     * Only used to reach the main Looper for handler; assigned under nativeLock together with
     * handler.
     */
    private Context context;

    private BeautyFilterHandler beautyFilterHandler;
    /**
     * Holds this, so the anonymous listener and Runnable classes below can hand the generator to
     * callbacks.
     */
    private ThumbnailGenerator self;
    /**
     * Seconds between index positions: index n renders at n * positionInterval, and the
     * constructor never lets it fall below 1/30 s.
     */
    private double positionInterval = 1.0;

    private int width = 0;
    private int height = 0;

    /**
     * Address of the native object; zero means it is already released, and every path that calls
     * into native code checks it first. It is volatile because release clears it on its own
     * thread.
     */
    private volatile long nativeGenerator = 0;
    /**
     * True only while getThumbnailSync is inside its native call; release waits on nativeLock
     * until it goes back to false.
     */
    private volatile boolean rendering;
    private final Object nativeLock = new Object();
    /**
     * Main-thread handler on which async results are delivered to RequestFinishListener.
     */
    private Handler handler;

    private ExternalFilterRequestListener externalFilterRequestListener;
    private ExternalFilterRequestListenerV2 externalFilterRequestListenerV2;

    //生成器创建时outputDataFormat为NONE
    private ExternalFilterDataFormatConfig.CpuDataFormat outputDataFormat = ExternalFilterDataFormatConfig.CpuDataFormat.CPU_DATA_FORMAT_NONE;

    /**
     * Direct buffers handed to native code by onNativeRequestBuffer and reused across requests;
     * they only ever grow.
     */
    private ByteBuffer frameBuffer;
    private ByteBuffer secondaryFrameBuffer;
    /**
     * Planes, strides and size collected by onNativeSetBuffer for the current external filter
     * frame, emptied after each V2 filter call.
     */
    private FrameBufferSet primaryFrameBuffers;
    private FrameBufferSet secondaryFrameBuffers;

    private final Object listenerLock = new Object();
    /**
     * Pending async listeners keyed by the callback ID passed to native code; each entry is
     * removed once its result has been posted.
     */
    private HashMap<Long, RequestFinishListener> finishListeners = new HashMap<>();

    private native long newNativeGenerator(
            int bufLenInByte, long optionFlags);

    private native void setPositionIntervalNative(long generatorPtr, double positionSec);

    /**
     * 生成器创建
     *
     * @param context 用于获取主线程Looper
     * @param positionSec 缩略图位置间隔
     * @param widthInPixel 缩略图宽
     * @param heightInPixel 缩略图高
     * @param bufferSizeInByte 最大缓存容量
     * @param optionFlags 生成器选项
     */
    public ThumbnailGenerator(
            Context context,
            double positionSec,
            int widthInPixel,
            int heightInPixel,
            int bufferSizeInByte,
            long optionFlags
    ) {
        // A non-positive width or height makes both fall back to 32x32 rather than failing
        // construction.
        if (widthInPixel > 0 && heightInPixel > 0) {
            width = widthInPixel;
            height = heightInPixel;
        } else {
            EditorSdkLogger.e(
                    "ThumbnailGenerator",
                    "ThumbnailGenerator needed width(" + widthInPixel + "), height(" + heightInPixel + ") is invalid! Will use 32*32 as default!"
            );
            width = 32;
            height = 32;
        }

        if (width > 1600 || height > 1600) {
            EditorSdkLogger.i(
                    "ThumbnailGenerator",
                    "ThumbnailGenerator needed width(" + width + "), height(" + height + ") will be limited into 1280*1280!"
            );
            // The larger overshoot sets the scale, keeping aspect ratio: 3200x1502 gives scale
            // min(0.5, 1.065) = 0.5, so 1600x751 after the int truncation of the compound
            // assignment.
            double scale = Math.min(1600.0 / width, 1600.0 / height);
            width *= scale;
            height *= scale;

            // Rounds an odd side up to even, so 751 becomes 752 while 1600 stays; since 1600 is
            // even this never pushes a side past the limit.
            width += width % 2;
            height += height % 2;
        }

        // Clamps the interval to at least one frame at 30 fps: asking for 0.01 s gives about
        // 0.0333 s, which is also the value sent to native code.
        positionInterval = Math.max(positionSec, 1.0 / 30.0);
        // The native object must exist before the interval is pushed into it; the buffer size is a
        // byte budget passed through unchanged.
        nativeGenerator = newNativeGenerator(bufferSizeInByte, optionFlags);
        setPositionIntervalNative(nativeGenerator, positionInterval);
        self = this;

        synchronized (nativeLock) {
            this.context = context;
            handler = new Handler(this.context.getMainLooper());
        }

        // The beauty handler exists only when the beauty library is present, so the beauty
        // callbacks below must tolerate it being null.
        if (EditorSdk2Utils.hasBeautyFilterLibrary()) {
            beautyFilterHandler = new BeautyFilterHandler();
        }

        // Both frame buffer sets have to exist before any external filter callback, which fills
        // them and then clears them.
        primaryFrameBuffers = new FrameBufferSet();
        secondaryFrameBuffers = new FrameBufferSet();
    }

    /**
     * 生成器创建
     *
     * @param context 用于获取主线程Looper
     * @param positionSec 缩略图位置间隔
     * @param widthInPixel 缩略图宽
     * @param heightInPixel 缩略图高
     * @param bufferSizeInByte 最大缓存容量
     */
    public ThumbnailGenerator(
            Context context,
            double positionSec,
            int widthInPixel,
            int heightInPixel,
            int bufferSizeInByte
    ) {
        // Same as the full constructor with no option flags.
        this(context, positionSec, widthInPixel, heightInPixel, bufferSizeInByte, 0);
    }

    /**
     * 生成指定间隔缩略图生成器
     *
     * @param context 用于获取主线程Looper
     * @param positionSec 缩略图位置间隔
     * @param widthInPixel 缩略图宽
     * @param heightInPixel 缩略图高
     */
    public ThumbnailGenerator(Context context, double positionSec, int widthInPixel, int heightInPixel) {
        // Uses a 10,000,000-byte cache budget.
        this(context, positionSec, widthInPixel, heightInPixel, 10 * 1000 * 1000);
    }

    /**
     * 生成0.5s一个缩略图的生成器
     * 150 * 200
     *
     * @param context 用于获取主线程Looper
     */
    public ThumbnailGenerator(Context context) {
        // One thumbnail every 0.5 s at 150 pixels wide by 200 high, with the same 10,000,000-byte
        // budget.
        this(context, 0.5, 150, 200, 10 * 1000 * 1000);
    }

    /**
     * 返回缩略图缓存生成请求建造器
     * @return 缩略图缓存生成请求建造器
     */
    public ThumbnailGeneratorRequestBuilder newRequestBuilder() {
        return new ThumbnailGeneratorRequestBuilderImpl();
    }

    /**
     * 返回缩略图缓存参数建造器
     * @return 缩略图缓存参数建造器
     */
    public ThumbnailGeneratorCacheParamsBuilder newCacheParamsBuilder() {
        return new ThumbnailGeneratorCacheParamsBuilderImpl();
    }

    /**
     * 返回当前缩略图生成器所有缩略图的宽
     * @return 缩略图生成器所有缩略图的宽
     */
    public int getWidth() {
        return width;
    }

    /**
     * 返回当前缩略图生成器所有缩略图的高
     * @return 缩略图生成器所有缩略图的高
     */
    public int getHeight() {
        return height;
    }

    /**
     * 设置扩展滤镜回调
     * 设置后会在进行扩展滤镜渲染时进行回调
     *
     * @param listener 扩展滤镜回调
     */
    public void setExternalFilterRequestLister(ExternalFilterRequestListener listener) {
        // The V1 and V2 listeners are exclusive: the field is assigned first, then the call throws
        // if a V2 listener is already set, so switching kinds means clearing the other with null
        // first. The native flag follows whether the new listener is non-null.
        synchronized (listenerLock) {
            externalFilterRequestListener = listener;
            if (externalFilterRequestListenerV2 != null) {
                throw new IllegalStateException("Should not use both listener and listenerv2");
            }
            setExternalFilterRequestFlag(nativeGenerator, listener != null);
        }
    }

    /**
     * 设置扩展滤镜回调
     * 设置后会在进行扩展滤镜渲染时进行回调
     *
     * @param listener 扩展滤镜回调
     */
    public void setExternalFilterRequestListerV2(ExternalFilterRequestListenerV2 listener) {
        // Mirror of the V1 setter with the roles swapped; passing null clears V2 and turns the
        // native request flag off.
        synchronized (listenerLock) {
            externalFilterRequestListenerV2 = listener;
            if (externalFilterRequestListener != null) {
                throw new IllegalStateException("Should not use both listener and listenerv2");
            }
            setExternalFilterRequestFlag(nativeGenerator, listener != null);
        }
    }


    /**
     * The sync call writes pixels into outputBufferDirect and returns serialized error stats; the
     * async call carries callbackID, which onNativeCallback receives back to find the listener.
     */
    private native byte[] getThumbnailSyncNative(long generatorPtr, ThumbnailGeneratorRequestImpl reqImpl, ByteBuffer outputBufferDirect);
    private native int getThumbnailAsyncNative(long generatorPtr, ThumbnailGeneratorRequestImpl reqImpl, long callbackID);

    private native void setProjectNative(long generatorPtr, byte[] projectBytes);
    private native void updateProjectNative(long generatorPtr, byte[] projectBytes);
    private native void deleteNativeGenerator(long generatorPtr);

    private native int getCountNative(long generatorPtr);
    private native byte[] getErrorNative(long generatorPtr);

    private native void setLimitThumbCacheParamsNative(long generatorPtr, boolean enable, int maxCount, int totalMaxSizeInByte);

    private native byte[] getThumbnailStatsNative(long generatorPtr, boolean fetchAndClear);

    private native void setExternalFilterRequestFlag(long generatorPtr, boolean flag);

    @Keep
    private void onTextureToRenderBeauty(int textureId, int target, byte[] protobufBytes) {
        try {
            EditorSdk2.FrameBeautyDesc desc = EditorSdk2.FrameBeautyDesc.parseFrom(protobufBytes);
            if (beautyFilterHandler != null && EditorSdk2Utils.hasBeautyFilterLibrary()) {
                beautyFilterHandler.renderBeauty(textureId, target, desc);
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    @Keep
    private void onReleaseBeauty() {
        if (beautyFilterHandler != null) {
            beautyFilterHandler.releaseBeauty();
        }
    }

    /**
     * Does nothing once released, so a null project throws only while the generator is alive. The
     * project is serialized and sent under nativeLock, so release cannot delete the native object
     * mid-call.
     */
    public void setProject(EditorSdk2.VideoEditorProject project) {
        synchronized (nativeLock) {
            if (nativeGenerator == 0) {
                return;
            }
            if (project == null) {
                throw new IllegalArgumentException("thumbnailgenerator project can not set to be null");
            }
            byte[] buffer = MessageNano.toByteArray(project);
            setProjectNative(nativeGenerator, buffer);
        }
    }

    /**
     * Same rules as setProject, but the bytes go through updateProjectNative instead.
     */
    public void updateProject(EditorSdk2.VideoEditorProject project) {
        synchronized (nativeLock) {
            if (nativeGenerator == 0) {
                return;
            }
            if (project == null) {
                throw new IllegalArgumentException("thumbnailgenerator project is null");
            }
            byte[] buffer = MessageNano.toByteArray(project);
            updateProjectNative(nativeGenerator, buffer);
        }
    }

    @Deprecated
    public Bitmap getThumbnailAtIndex(int index) {
        // Uses the generator's own clamped size.
        return getThumbnailAtIndex(index, width, height);
    }

    @Deprecated
    public Bitmap getThumbnailAtIndex(int index, int outputWidthInPixel, int outputHeightInPixel) {
        // Defaults to NO_VISUAL_EFFECT at normal priority.
        return getThumbnailAtIndex(index, outputWidthInPixel, outputHeightInPixel, ThumbnailGenerator.RENDER_FLAG_NO_VISUAL_EFFECT, false);
    }

    @Deprecated
    public Bitmap getThumbnailAtIndexHighPriority(int index, int outputWidthInPixel, int outputHeightInPixel) {
        return getThumbnailAtIndex(index, outputWidthInPixel, outputHeightInPixel, ThumbnailGenerator.RENDER_FLAG_NO_VISUAL_EFFECT, true);
    }

    @Deprecated
    public Bitmap getThumbnailAtIndexWithoutEffect(int index) {
        return getThumbnailAtIndexWithoutEffect(index, width, height);
    }

    @Deprecated
    public Bitmap getThumbnailAtIndexWithoutEffect(int index, int outputWidthInPixel, int outputHeightInPixel) {
        return getThumbnailAtIndex(index, outputWidthInPixel, outputHeightInPixel, ThumbnailGenerator.RENDER_FLAG_NO_VISUAL_EFFECT | ThumbnailGenerator.RENDER_FLAG_NO_COLOR_EFFECT, false);
    }

    @Deprecated
    public Bitmap getThumbnailAtIndexWithoutEffectHighPriority(int index, int outputWidthInPixel, int outputHeightInPixel) {
        return getThumbnailAtIndex(index, outputWidthInPixel, outputHeightInPixel, ThumbnailGenerator.RENDER_FLAG_NO_VISUAL_EFFECT | ThumbnailGenerator.RENDER_FLAG_NO_COLOR_EFFECT, true);
    }

    @Deprecated
    public Bitmap getThumbnailAtIndex(int index, int outputWidthInPixel, int outputHeightInPixel, int renderFlag, boolean forHighPriority) {
        // Adds a default tolerance of 0.001.
        return getThumbnailAtIndex(index, outputWidthInPixel, outputHeightInPixel, renderFlag, forHighPriority, 1.0 / 1000.0);
    }

    @Deprecated
    public Bitmap getThumbnailAtIndex(int index, int outputWidthInPixel, int outputHeightInPixel, int renderFlag, boolean forHighPriority, double toleranceInPts) {
        return getThumbnailAtIndex(index, outputWidthInPixel, outputHeightInPixel, renderFlag, forHighPriority, toleranceInPts, null);
    }

    @Deprecated
    public Bitmap getThumbnailAtIndex(int index, int outputWidthInPixel, int outputHeightInPixel, int renderFlag, boolean forHighPriority, double toleranceInPts, Bitmap reuseBitmap) {
        // Builds a request at index * positionInterval and runs it synchronously, so index 4 with
        // a 0.5 s interval renders at 2.0 s. reuseBitmap becomes the request's original bitmap.
        ThumbnailGeneratorResult result = getThumbnailSync(new ThumbnailGeneratorRequestBuilderImpl()
                                                                   .setOriginalBitmap(reuseBitmap)
                                                                   .setTolerance(toleranceInPts)
                                                                   .setIsHighPriority(forHighPriority)
                                                                   .setProjectRenderFlags(renderFlag)
                                                                   .setThumbnailSize(outputWidthInPixel, outputHeightInPixel)
                                                                   .setPositionByRenderPositionSec(index * positionInterval)
                                                                   .build());

        return result.getThumbnailBitmap();
    }

    public ThumbnailGeneratorResult getThumbnailSync(ThumbnailGeneratorRequest req) {
        if (req == null) {
            EditorSdkLogger.e("ThumbnailGenerator", "No request for getThumbnailSync()!");
            throw new IllegalArgumentException("request must not be null");
        }

        ThumbnailGeneratorResultImpl result = new ThumbnailGeneratorResultImpl();
        long generator;

        // The address is copied and rendering is set before the lock is left, so a release that
        // starts after this point sees rendering true and waits before deleting the native object.
        synchronized (nativeLock) {
            generator = nativeGenerator;
            if (generator == 0) {
                result.setErrorReason("Null native generator address");
                return result;
            }
            rendering = true;
        }

        ThumbnailGeneratorRequestImpl reqImpl = req.getImpl();

        // Falls back to the generator's size only when both sides are zero; a request with just
        // one zero side is passed on unchanged.
        if (reqImpl.mWidth == 0 && reqImpl.mHeight == 0) {
            reqImpl.mWidth = width;
            reqImpl.mHeight = height;
        }

        // Four bytes per ARGB_8888 pixel, so 150x200 needs 120,000 bytes; a fresh buffer is
        // allocated on every call.
        ByteBuffer buf = ByteBuffer.allocateDirect(reqImpl.mWidth * reqImpl.mHeight * 4);
        // Runs outside nativeLock, so other calls are not blocked during rendering; release is
        // held back by the rendering flag instead.
        byte[] errorBytes = getThumbnailSyncNative(generator, reqImpl, buf);
        result.setErrorStats(errorBytes);

        // notifyAll wakes a release thread parked in nativeLock.wait, which then deletes the
        // native object.
        synchronized (nativeLock) {
            rendering = false;
            nativeLock.notifyAll();
        }

        if (result.hasError()) {
            EditorSdkLogger.e("ThumbnailGenerator", "fail to getThumbnailSyncNative(), reason = " + result.getErrorReason());
        } else {
            // A bitmap is built only on success, sized from the request so that it matches the
            // buffer allocated above.
            result.bitmap = Bitmap.createBitmap(reqImpl.mWidth, reqImpl.mHeight, Bitmap.Config.ARGB_8888);
            result.bitmap.copyPixelsFromBuffer(buf);
        }

        return result;
    }

    @Deprecated
    public void getThumbnailAtIndexAsync(int index, final int outputWidthInPixel, final int outputHeightInPixel, final OnFinishListener listener) {
        getThumbnailAtIndexAsync(index, outputWidthInPixel, outputHeightInPixel, listener, RENDER_FLAG_NO_VISUAL_EFFECT);
    }

    @Deprecated
    public void getThumbnailAtIndexAsync(int index,
                                         final int outputWidthInPixel,
                                         final int outputHeightInPixel,
                                         final OnFinishListener listener,
                                         int renderFlag) {
        // Unlike getThumbnailAsync, a missing listener here only logs and returns instead of
        // throwing.
        if (listener == null) {
            EditorSdkLogger.e("ThumbnailGenerator", "No listener for getThumbnailAtIndexAsync()!");
            return;
        }

        getThumbnailAsync(new ThumbnailGeneratorRequestBuilderImpl()
                                  .setOriginalBitmap(null)
                                  .setTolerance(1.0 / 1000.0)
                                  .setIsHighPriority(false)
                                  .setProjectRenderFlags(renderFlag)
                                  .setThumbnailSize(outputWidthInPixel, outputHeightInPixel)
                                  .setPositionByRenderPositionSec(index * positionInterval)
                                  .build(), new RequestFinishListener() {
            @Override
            public void onFinish(ThumbnailGenerator generator, ThumbnailGeneratorResult result) {
                // Maps the new result onto the old callback: any error is reported as a null
                // bitmap.
                if (result.hasError()) {
                    listener.onFinish(self, null);
                } else {
                    listener.onFinish(self, result.getThumbnailBitmap());
                }
            }
        });
    }

    public void getThumbnailAsync(ThumbnailGeneratorRequest req, RequestFinishListener listener) {
        if (listener == null || req == null) {
            EditorSdkLogger.e("ThumbnailGenerator", "No request or listener for getThumbnailAsync()!");
            throw new IllegalArgumentException("both request and listener must not be null");
        }

        ThumbnailGeneratorResultImpl result = new ThumbnailGeneratorResultImpl();
        ThumbnailGeneratorRequestImpl reqImpl = req.getImpl();

        // Same size defaulting as getThumbnailSync; it happens before the lock, whatever the
        // generator state.
        if (reqImpl.mWidth == 0 && reqImpl.mHeight == 0) {
            reqImpl.mWidth = width;
            reqImpl.mHeight = height;
        }

        synchronized (nativeLock) {
            if (nativeGenerator == 0) {
                result.setErrorReason("Null native generator address");
                // For a released generator the listener runs at once on the calling thread, not
                // through the main-thread handler.
                listener.onFinish(self, result);
            } else {
                // The listener is stored before the native call, so the ID is already in the map
                // whenever onNativeCallback looks it up.
                long callbackID = EditorSdk2Utils.getRandomID();
                synchronized (finishListeners) {
                    finishListeners.put(callbackID, listener);
                }
                getThumbnailAsyncNative(nativeGenerator, reqImpl, callbackID);
            }
        }
    }

        @Deprecated
    public Bitmap getThumbnailAtPts(double positionSec) {
        return getThumbnailAtPts(positionSec, width, height);
    }

    @Deprecated
    public Bitmap getThumbnailAtPts(double positionSec, int outputWidthInPixel, int outputHeightInPixel) {
        // Converts the time to an index by truncating division: 1.3 s at a 0.5 s interval gives
        // index 2, rendered at 1.0 s, so positions snap down to the interval grid.
        return getThumbnailAtIndex((int)(positionSec / positionInterval),
                outputWidthInPixel, outputHeightInPixel);
    }

    @Deprecated
    public Bitmap getThumbnailAtPtsHighPriority(double positionSec, int outputWidthInPixel, int outputHeightInPixel) {
        return getThumbnailAtIndexHighPriority((int)(positionSec / positionInterval),
                outputWidthInPixel, outputHeightInPixel);
    }

    @Deprecated
    public Bitmap getThumbnailAtPtsHighPriority(double positionSec, int widthInByte) {

        // Uses the generator's size and passes its int argument into the renderFlag slot of the
        // four-argument overload.
        return getThumbnailAtPtsHighPriority(positionSec, width, height, widthInByte);
    }

    @Deprecated
    public Bitmap getThumbnailAtPts(double positionSec, int widthInByte) {
        // Passes its int argument into the renderFlag slot of the five-argument overload, with the
        // generator's size and a tolerance of 0.001.
        return getThumbnailAtPts(positionSec, width, height, widthInByte, 1.0 / 1000.0);
    }

    @Deprecated
    public Bitmap getThumbnailAtPts(double positionSec, int outputWidthInPixel, int outputHeightInPixel, int renderFlag, double toleranceInPts) {
        return getThumbnailAtIndex((int)(positionSec / positionInterval), outputWidthInPixel, outputHeightInPixel, renderFlag, false, toleranceInPts);
    }

    @Deprecated
    public Bitmap getThumbnailAtPtsHighPriority(double positionSec, int outputWidthInPixel, int outputHeightInPixel, int renderFlag) {
        return getThumbnailAtIndex((int)(positionSec / positionInterval), outputWidthInPixel, outputHeightInPixel, renderFlag, true);
    }

    @Deprecated
    public Bitmap getThumbnailAtPtsHighPriority(double positionSec, int outputWidthInPixel, int outputHeightInPixel, int renderFlag, Bitmap reuseBitmap)
    {
        // High-priority path that also reuses the given bitmap, with a tolerance of 0.001.
        return getThumbnailAtIndex((int)(positionSec / positionInterval), outputWidthInPixel, outputHeightInPixel, renderFlag, true, 1.0 / 1000.0, reuseBitmap);
    }

    @Deprecated
    public void getThumbnailAtPtsAsync(double positionSec,
                                       int outputWidthInPixel,
                                       int outputHeightInPixel,
                                       OnFinishListener listener) {
        getThumbnailAtPtsAsync(positionSec,
                outputWidthInPixel,
                outputHeightInPixel,
                listener,
                ThumbnailGenerator.RENDER_FLAG_NO_VISUAL_EFFECT);
    }

    @Deprecated
    public void getThumbnailAtPtsAsync(double positionSec,
                                       int outputWidthInPixel,
                                       int outputHeightInPixel,
                                       OnFinishListener listener,
                                       int renderFlag) {
        // Converts the time to an index in the same truncating way as the sync overloads before
        // going through the index-based async path.
        getThumbnailAtIndexAsync((int)(positionSec / positionInterval),
                outputWidthInPixel,
                outputHeightInPixel,
                listener,
                renderFlag);
    }

    @Deprecated
    public void setLimitThumbCacheParams(boolean isEnabled, int maxFrameCount, int totalCapacityInByte) {
        synchronized (nativeLock) {
            if (nativeGenerator == 0)
                return;

            // Values are passed to native code unchanged; nothing happens after release.
            setLimitThumbCacheParamsNative(nativeGenerator, isEnabled, maxFrameCount, totalCapacityInByte);
        }
    }

    public void setLimitThumbCacheParams(ThumbnailGeneratorCacheParams params) {
        synchronized (nativeLock) {
            if (nativeGenerator == 0) {
                return;
            }

            // Reads enabled, count and totalSize from the builder-made params; a null params
            // throws only while the generator is alive.
            setLimitThumbCacheParamsNative(nativeGenerator, params.getImpl().enabled, params.getImpl().count, params.getImpl().totalSize);
        }
    }

    /**
     * Reports 0 after release instead of calling into native code.
     */
    public int getCount() {
        synchronized (nativeLock) {
            if (nativeGenerator == 0) {
                return 0;
            }
            return getCountNative(nativeGenerator);
        }
    }

    /**
     * With consume true, native stats are fetched and cleared in one call. Any failure, or a
     * released generator, yields an empty stats object rather than null, so callers get an empty
     * list.
     */
    private EditorSdk2.PrivateThumbnailStats fetchStats(boolean consume) {
        synchronized (nativeLock) {
            if (nativeGenerator != 0) {
                try {
                    byte[] protobuf = getThumbnailStatsNative(nativeGenerator, consume);
                    return EditorSdk2.PrivateThumbnailStats.parseFrom(protobuf);
                } catch (InvalidProtocolBufferNanoException e) {
                    EditorSdkLogger.e("ThumbnailGenerator", "Invalid protobuf format, check your code!");
                } catch (Exception e) {
                    EditorSdkLogger.e("ThumbnailGenerator", "Native error occurred, maybe out of memory");
                }
            }

            return new EditorSdk2.PrivateThumbnailStats();
        }
    }

    /**
     * 获得生成器异常，异常会导致生成器无法正常进行缩略图获取
     * @return 生成器异常，如无异常返回null
     */
    public EditorSdk2.EditorSdkError getError() {
        synchronized (nativeLock) {
            if (nativeGenerator == 0) {
                // After release this returns an empty error object, not null.
                return new EditorSdk2.EditorSdkError();
            }
            byte[] errorBytes = getErrorNative(nativeGenerator);
            EditorSdk2.EditorSdkError error;
            try {
                error = EditorSdk2.EditorSdkError.parseFrom(errorBytes);
                // A parsed error whose type is 0 means no error, so null is returned.
                if (error.type == EditorSdk2.ERROR_TYPE_NO_ERROR) {
                    error = null;
                }
            } catch (Exception e) {
                // A parse failure is turned into a synthetic error with code -1 that carries the
                // parse message.
                error = new EditorSdk2.EditorSdkError();
                error.type = EditorSdk2.ERROR_TYPE_BUG;
                error.code = -1;
                error.message = "Unable to parse protobuf bytes. " + e.getMessage();
            }

            return error;
        }
    }

    /**
     * 获得生成器异常，异常会导致生成器无法正常进行缩略图获取
     * @return 生成器异常统计
     */
    public SdkErrorStats getErrorStats() {
        // Wraps whatever getError returns, including null when there is no error.
        return new SdkErrorStatsImpl(getError());
    }

    /**
     * 顺序释放
     * 其中可能有等待native结束，因此执行在子线程中
     */
    public void release() {
        // Runs on a new thread because it may block in nativeLock.wait until a synchronous render
        // finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (nativeLock) {
                    if (nativeGenerator != 0) {
                        long generatorPtr = nativeGenerator;
                        // Cleared before stopping, so every locked method returns early from now
                        // on and onNativeCallback drops late results.
                        nativeGenerator = 0;

                        stopNativeGenerator(generatorPtr);

                        //等待正在进行的同步渲染结束
                        if (rendering) {
                            // wait releases nativeLock, letting getThumbnailSync enter its second
                            // synchronized block to reset rendering and notify. An interrupt is
                            // only printed, and deletion still goes ahead.
                            try {
                                nativeLock.wait();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        // Deletion happens only after the stop call and any wait, and always with
                        // the copied address, since the field is already zero.
                        deleteNativeGenerator(generatorPtr);
                    }
                }
            }
        }).start();
    }

    private native void stopNativeGenerator(long generatorPtr);

    /**
     * A null stats object gives an empty list; otherwise each entry is wrapped in order.
     */
    private List<ThumbnailUnitStats> toUnitStatsList(EditorSdk2.PrivateThumbnailStats stats) {
        List<ThumbnailUnitStats> list = new ArrayList<>();

        if (stats != null) {
            int size = stats.thumbnailStats.length;
            for (int i = 0; i < size; ++i) {
                list.add(new ThumbnailUnitStatsImpl(stats.thumbnailStats[i]));
            }
        }

        return list;
    }

    private List<ThumbnailUnitStats> getDetailedStatsList() {
        EditorSdk2.PrivateThumbnailStats stats = fetchStats(false);
        return toUnitStatsList(stats);
    }

    private List<ThumbnailUnitStats> consumeDetailedStatsList() {
        EditorSdk2.PrivateThumbnailStats stats = fetchStats(true);
        return toUnitStatsList(stats);
    }

    /**
     * Reads stats without clearing them, so repeated calls can return the same entries.
     */
    public ThumbnailStatsInfo getThumbnailDetailedStats() {
        return new ThumbnailStatsInfoImpl(getDetailedStatsList());
    }

    /**
     * Reads and clears, so the next call returns only stats gathered since this one.
     */
    public ThumbnailStatsInfo consumeThumbnailDetailedStats() {
        return new ThumbnailStatsInfoImpl(consumeDetailedStatsList());
    }

    @Keep
    private void onNativeCallback(long callbackID, int width, int height, byte[] buf, byte[] errorStatsBytes) {
        // Results that arrive after release are dropped, and their listener is never called.
        if (nativeGenerator != 0) {
            final RequestFinishListener listener;
            synchronized (finishListeners) {
                listener = finishListeners.get(callbackID);
            }
            if (listener == null) {
                EditorSdkLogger.e("ThumbnailGenerator", "no listener for callbackID:" + callbackID);
            } else {
                final ThumbnailGeneratorResultImpl result = new ThumbnailGeneratorResultImpl();
                result.setErrorStats(errorStatsBytes);

                // Success with an empty buffer or a non-positive size marks an empty bitmap rather
                // than an error.
                if (!result.hasError()) {
                    if (buf != null && buf.length > 0 && width > 0 && height > 0) {
                        result.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                        // The heap array is wrapped as it is; copyPixelsFromBuffer needs at least
                        // width * height * 4 bytes in it.
                        ByteBuffer imageBuffer = ByteBuffer.wrap(buf);
                        result.bitmap.copyPixelsFromBuffer(imageBuffer);
                    } else {
                        result.markEmptyBitmap();
                    }
                } else {
                    EditorSdkLogger.e("ThumbnailGenerator", "onNativeCallback receive error: " + result.getErrorReason());
                }

                // The result is built on the calling native thread, but the listener always runs
                // on the main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFinish(self, result);
                    }
                });

                // Removed right after posting; a second callback with the same ID finds no entry
                // and only logs.
                synchronized (finishListeners) {
                    finishListeners.remove(callbackID);
                }
            }

        }
    }

    @Keep
    private void onNativeExternalFilterRequest(byte[] dataBytes, boolean isRelease) {
        synchronized (listenerLock) {
            // On release, V2 takes precedence; either listener is told the request type is
            // PREVIEW_PLAYER.
            if (isRelease) {
                if (externalFilterRequestListenerV2 != null) {
                    ExternalFilterRequestContextImpl temp = new ExternalFilterRequestContextImpl();
                    temp.setRequestType(ExternalFilterRequestType.EXTERNAL_REQUEST_TYPE_PREVIEW_PLAYER);
                    externalFilterRequestListenerV2.releaseFilter(temp);
                } else if (externalFilterRequestListener != null) {
                    externalFilterRequestListener.onExternalFilterRelease(ExternalFilterRequestType.EXTERNAL_REQUEST_TYPE_PREVIEW_PLAYER);
                }
            } else {
                EditorSdk2.ExternalFilterRequest request;
                try {
                    // A request that cannot be parsed is dropped without reaching either listener.
                    request = EditorSdk2.ExternalFilterRequest.parseFrom(dataBytes);
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                    return;
                }

                if (externalFilterRequestListenerV2 != null) {
                    // The frame combines the parsed request, the planes gathered by
                    // onNativeSetBuffer and the format chosen in the last
                    // onNativeRequestOutputConfig.
                    ExternalFilterFrameImpl externalFilterFrame = ExternalFilterFrameImpl.fromRequest(request, primaryFrameBuffers, secondaryFrameBuffers, outputDataFormat);

                    // Type 2 goes to filterOriginalFrame and type 4 to filterProcessedFrame; any
                    // other type calls nothing, but the buffers are still cleared.
                    switch (request.privateRequestType) {
                        case EditorSdk2.REQUEST_TYPE_ORIGINAL_FRAME_DATA: {
                            externalFilterRequestListenerV2.filterOriginalFrame(externalFilterFrame);
                            break;
                        }

                        case EditorSdk2.REQUEST_TYPE_PROCESSED_FRAME_DATA: {
                            externalFilterRequestListenerV2.filterProcessedFrame(externalFilterFrame);
                            break;
                        }

                        default:
                            break;
                    }

                    // Cleared so that the next frame's onNativeSetBuffer calls start from empty
                    // lists.
                    primaryFrameBuffers.clear();
                    secondaryFrameBuffers.clear();
                } else if (externalFilterRequestListener != null) {
                    // The V1 listener receives the raw parsed request with no frame buffers.
                    externalFilterRequestListener.onExternalFilterRequest(request);
                }
            }
        }
    }

    /**
     * 向扩展滤镜请求输出数据格式配置，无配置时返回null
     */
    @Keep
    private byte[] onNativeRequestOutputConfig(byte[] dataBytes) {
        // Returning null tells native code there is no output configuration.
        byte[] ret = null;
        EditorSdk2.ExternalFilterDataFormatConfigPrivate config = new EditorSdk2.ExternalFilterDataFormatConfigPrivate();

        EditorSdk2.ExternalFilterRequest request;
        try {
            // Unparsable input returns null and leaves outputDataFormat unchanged.
            request = EditorSdk2.ExternalFilterRequest.parseFrom(dataBytes);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            return ret;
        }

        ExternalFilterDataFormatConfig refConfig = null;
        synchronized (listenerLock) {
            if (externalFilterRequestListenerV2 != null) {
                ExternalFilterConfigRequestImpl externalFilterConfigRequest = ExternalFilterConfigRequestImpl.fromRequest(request);

                // Types 1 and 3 ask the V2 listener ahead of time for the format it wants; they
                // pair with types 2 and 4 in onNativeExternalFilterRequest.
                switch (request.privateRequestType) {
                    case EditorSdk2.REQUEST_TYPE_ORIGINAL_FRAME_CONFIG: {
                        refConfig = externalFilterRequestListenerV2.willFilterOriginalFrame(externalFilterConfigRequest);
                        break;
                    }

                    case EditorSdk2.REQUEST_TYPE_PROCESSED_FRAME_CONFIG: {
                        refConfig = externalFilterRequestListenerV2.willFilterProcessedFrame(externalFilterConfigRequest);
                        break;
                    }

                    default:
                        break;
                }
            }
        }

        // No configuration, which is always the case with only a V1 listener, resets the format to
        // NONE and returns null.
        if (refConfig == null) {
            outputDataFormat = ExternalFilterDataFormatConfig.CpuDataFormat.CPU_DATA_FORMAT_NONE;
        } else {
            // Kept in a field outside listenerLock; the next filter request uses it to build its
            // frame.
            outputDataFormat = refConfig.cpuDataFormat;
            config.cpuDataWidth = refConfig.cpuDataWidth;
            config.cpuDataHeight = refConfig.cpuDataHeight;
            config.outputType = refConfig.cpuDataFormat.intValue();
            ret = MessageNano.toByteArray(config);
        }

        return ret;
    }

    @Keep
    private ByteBuffer onNativeRequestBuffer(int neededSizeInBytes, boolean isSecondary) {
        ByteBuffer result = null;
        // A non-positive size returns null.
        if (neededSizeInBytes > 0) {
            if (!isSecondary) {
                if (frameBuffer == null) {
                    frameBuffer = ByteBuffer.allocateDirect(neededSizeInBytes);
                }

                // Grows only: asking for 100 bytes allocates 100, then 80 reuses that buffer, then
                // 200 replaces it with a new 200-byte buffer.
                if (neededSizeInBytes > frameBuffer.capacity()) {
                    frameBuffer = null;
                    frameBuffer = ByteBuffer.allocateDirect(neededSizeInBytes);
                }

                ((Buffer) frameBuffer).rewind();
                // The buffer was rewound to position zero before it is returned, and the Buffer
                // cast keeps that call bound to Buffer.rewind.
                result = frameBuffer;
            } else {
                if (secondaryFrameBuffer == null) {
                    secondaryFrameBuffer = ByteBuffer.allocateDirect(neededSizeInBytes);
                }

                // The secondary buffer follows the same grow-only and rewind rules, independently
                // of the primary one.
                if (neededSizeInBytes > secondaryFrameBuffer.capacity()) {
                    secondaryFrameBuffer = null;
                    secondaryFrameBuffer = ByteBuffer.allocateDirect(neededSizeInBytes);
                }

                ((Buffer) secondaryFrameBuffer).rewind();
                result = secondaryFrameBuffer;
            }
        }

        return result;
    }

    @Keep
    private void onNativeSetBuffer(ByteBuffer buffer, int rowStride, int width, int height, int pixelStrideInBytes, boolean isSecondary) {
        // Each call appends one plane and its row stride. Size and pixel stride are updated only
        // when width is positive, so planes sent with width 0 keep the size set earlier.
        if (!isSecondary) {
            primaryFrameBuffers.getVideoData().add(buffer);
            primaryFrameBuffers.getLinesize().add(rowStride);

            if (width > 0) {
                primaryFrameBuffers.setSize(width, height);
                primaryFrameBuffers.setPixelStride(pixelStrideInBytes);
            }
        } else {
            secondaryFrameBuffers.getVideoData().add(buffer);
            secondaryFrameBuffers.getLinesize().add(rowStride);

            if (width > 0) {
                secondaryFrameBuffers.setSize(width, height);
                secondaryFrameBuffers.setPixelStride(pixelStrideInBytes);
            }
        }
    }

    /**
     * Asks EGL for one config with 8-bit RGBA and no depth or stencil; it returns null when the
     * call fails or nothing matches, logging only the failure case.
     */
    private EGLConfig chooseEglConfig(EGL10 egl, EGLDisplay eglDisplay) {
        final int[] configAttribs = new int[] {
                EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_DEPTH_SIZE, 0,
                EGL10.EGL_STENCIL_SIZE, 0,
                EGL10.EGL_NONE
        };

        final int[] eglConfigCount = new int[1];
        final EGLConfig[] config = new EGLConfig[1];
        if (!egl.eglChooseConfig(eglDisplay, configAttribs, config, 1, eglConfigCount)) {
            EditorSdkLogger.e("ThumbnailGenerator", "eglChooseConfig failed " + GLUtils.getEGLErrorString(egl.eglGetError()));
        } else {
            if (eglConfigCount[0] > 0) {
                return config[0];
            }
        }

        return null;
    }

    @Keep
    private void onNativeGlContextStatusChanged() {
        EGL10 egl = (EGL10) EGLContext.getEGL();
        // Acts only when the calling thread already has a current EGL context to share with.
        if (egl == null || egl.eglGetCurrentContext() == null) {
            return;
        }

        EGLDisplay eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        // Gives up when there is no default display or it cannot be initialized.
        if (eglDisplay == EGL10.EGL_NO_DISPLAY || !egl.eglInitialize(eglDisplay, new int[2])) {
            return;
        }

        EGLConfig config = chooseEglConfig(egl, eglDisplay);

        if (config == null) {
            return;
        }

        // Requests an OpenGL ES 2 context.
        final int[] contextAttribs = {
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                EGL14.EGL_NONE
        };
        // Shares objects with the current native context, so textures created by the renderer are
        // visible in the new one.
        final EGLContext shareContext = egl.eglGetCurrentContext();
        EGLContext getThumbnailContext = egl.eglCreateContext(eglDisplay, config, shareContext, contextAttribs);

        // Only a V2 listener receives the new context, tagged as a THUMBNAIL_GENERATOR request.
        if (externalFilterRequestListenerV2 != null) {
            ExternalFilterRequestContextImpl externalFilterRequestContext = new ExternalFilterRequestContextImpl();
            externalFilterRequestContext.setEglContext(getThumbnailContext);
            externalFilterRequestContext.setRequestType(ExternalFilterRequestType.EXTERNAL_REQUEST_TYPE_THUMBNAIL_GENERATOR);
            externalFilterRequestListenerV2.init(externalFilterRequestContext);
        } else {
            egl.eglDestroyContext(eglDisplay, getThumbnailContext);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        EditorSdkLogger.w("ThumbnailGenerator", "Delete native thumbnail generator in finalize, release was not called!");

        // Falls back to release when the native object still exists; release does its work on its
        // own thread.
        if (nativeGenerator != 0) {
            release();
        }
    }
}
