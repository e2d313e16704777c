/*
 * Sets up image loading at app create. It builds an ImageConfig, loads the KPG native decoder, and
 * initializes Fresco with a network fetcher, caches, request listeners and a KPG decoding
 * capability. It then rewires the local video thumbnail sequence by reflection and overwrites the
 * HEIF brand list and three ImageView static flags. The first two stages each have their own try,
 * so a failure is logged and posted to Bugly while later stages still run. isEnabled defers to
 * isUnsafeDevice, so all of this runs only on a rooted device or one with an empty serial.
 */
package com.velbeno.gifshow.init.module;

import android.app.Application;
import android.widget.ImageView;

import com.facebook.imageformat.DefaultImageFormatChecker;
import com.facebook.imagepipeline.core.ProducerSequenceFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.memory.PoolConfig;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imagepipeline.producers.BitmapMemoryCacheGetProducer;
import com.facebook.imagepipeline.producers.BitmapMemoryCacheKeyMultiplexProducer;
import com.facebook.imagepipeline.producers.BitmapMemoryCacheProducer;
import com.facebook.imagepipeline.producers.LocalVideoThumbnailProducer;
import com.facebook.imagepipeline.producers.Producer;
import com.facebook.imagepipeline.producers.ThreadHandoffProducer;
import com.kwai.sdk.libkpg.KpgDecoder;
import com.kwai.sdk.libkpg.KpgFormatChecker;
import com.kwai.sdk.libkpg.KpgImageFormat;
import com.kwai.sdk.libkpg.KpgUtil;
import com.kwai.sdk.libkpg.loader.NativeLibLoader;
import com.velbeno.bugly.Bugly;
import com.velbeno.gifshow.image.ImageConfig;
import com.velbeno.gifshow.image.ImageDecodeListener;
import com.velbeno.gifshow.image.ImageHelper;
import com.velbeno.gifshow.image.KwaiImageLoggingListener;
import com.velbeno.gifshow.image.VideoThumbnailProducer;
import com.velbeno.gifshow.image.common.CacheKeyOptions;
import com.velbeno.gifshow.image.tools.ImageCacheKeyFactory;
import com.velbeno.gifshow.image.tools.MemoryCacheParamsSupplier;
import com.velbeno.gifshow.init.InitModule;
import com.velbeno.gifshow.log.EventLogger;
import com.velbeno.utility.Log;
import com.velbeno.utility.reflect.ReflectionUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

import kuaishou.perf.sdk.config.MonitorConfig;

import timber.log.Timber;

public class ImageManagerInitModule extends InitModule {
    @Override
    public final void onAppCreate(Application application) {
        if (isEnabled()) {
            // Listeners start from whatever ImageConfig already holds, and the logging listener is
            // added to that same set.
            ImageConfig config = new ImageConfig();
            Set<RequestListener> listeners = config.listeners;
            // Add the image logging listener
            KwaiImageLoggingListener kwaiImageLoggingListener = new KwaiImageLoggingListener();
            listeners.add(kwaiImageLoggingListener);

            config.logger = EventLogger::logCustomEvent;

            // decoderType is fixed at 2 here, which decides the Qy265 branch below; the supplier
            // on the next line returns 0 and is read in this method only for the bitmap config.
            config.decoderType = 2;
            config.cacheKeyOptions = CacheKeyOptions.PATH;
            config.decoderTypeSupplier = () -> getDefaultKpgType();

            // Used after Fresco starts, to build the replacement producer around the video
            // thumbnail executor.
            config.threadHandoffFactory = threadPool -> {
                return createThreadHandoff(threadPool);
            };

            // Fresco gets a separate HashSet holding the decode listener plus every config
            // listener; it keeps no order, and a listener already present is not added twice.
            Set<RequestListener> requestListeners = new HashSet<>();
            requestListeners.add(new ImageDecodeListener());
            requestListeners.addAll(listeners);
            // Kept in a local so that both catch blocks can log through it.
            ImageConfig.Logger logger = config.logger;

            try {
                // The context is set both before and after ImageHelper's NativeLoader is
                // installed, the second time with getApplicationContext().
                NativeLibLoader.setContext(application);
                NativeLibLoader.instance = new ImageHelper.NativeLoader();
                NativeLibLoader.setContext(application.getApplicationContext());
                // With decoderType set to 2 above, the else branch runs and enables Qy265; any
                // other value would disable it.
                if (config.decoderType != 2) {
                    KpgUtil.enableQy265(false, application);
                } else {
                    KpgUtil.enableQy265(true, application);
                }
                Timber.i("[decodeProfile] after initKpgDecoder,  PreferenceUtil.getKpgDecoderType():%d, isQy265ActuallyEnabled:%b",
                        config.decoderType, KpgUtil.isQy265ActuallyEnabled());
            } catch (Throwable e) {
                // Any Throwable, including a native link error, is caught, so a KPG failure does
                // not stop the Fresco setup below.
                logger.logCustomEvent("KpgInitError", Log.getStackTraceString(e));
                Bugly.postCatchedException(e);
            }

            try {
                // One PoolFactory serves both the pipeline and the KPG decoder.
                PoolFactory poolFactory = new PoolFactory(PoolConfig.newBuilder().build());
                ImagePipelineConfig.Builder pipelineBuilder = ImagePipelineConfig.newBuilder(application);
                pipelineBuilder.setNetworkFetcher(new com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher(
                        new ImageHelper.ClientCallFactory(config.networkClient), config.fetchExecutor, config.disableNetworkCache));
                pipelineBuilder.setRequestListeners(requestListeners);
                pipelineBuilder.setCacheKeyFactory(new ImageCacheKeyFactory(config.cacheKeyOptions));
                com.facebook.cache.disk.DiskCacheConfig.Builder diskCacheBuilder = com.facebook.cache.disk.DiskCacheConfig.newBuilder(application);
                // 10485760 bytes = 10 × 1024 × 1024, a 10 MiB main disk cache.
                diskCacheBuilder.setMaxCacheSize(10485760L);
                pipelineBuilder.setMainDiskCacheConfig(diskCacheBuilder.build());
                pipelineBuilder.setBitmapMemoryCacheParamsSupplier(com.facebook.common.internal.Preconditions.checkNotNull(new MemoryCacheParamsSupplier(application)));
                pipelineBuilder.setBitmapsConfig(new ImageHelper.ConfigSupplier(config.decoderTypeSupplier).get());
                pipelineBuilder.setPoolFactory(poolFactory);
                com.facebook.imagepipeline.decoder.ImageDecoderConfig.Builder decoderBuilder = com.facebook.imagepipeline.decoder.ImageDecoderConfig.newBuilder();
                com.facebook.imageformat.ImageFormat kpgFormat = KpgImageFormat.KPG;
                KpgFormatChecker formatChecker = new KpgFormatChecker();
                KpgDecoder kpgDecoder = new KpgDecoder(poolFactory);
                decoderBuilder.addDecodingCapability(kpgFormat, formatChecker, kpgDecoder);
                pipelineBuilder.setImageDecoderConfig(decoderBuilder.build());
                pipelineBuilder.setDownsampleEnabled(true);
                // Fresco starts only if every builder step above succeeds; otherwise the catch
                // logs FrescoInitError.
                com.facebook.drawee.backends.pipeline.Fresco.initialize(application, pipelineBuilder.build());
            } catch (Throwable e) {
                logger.logCustomEvent("FrescoInitError", Log.getStackTraceString(e));
                Bugly.postCatchedException(e);
            }

            // Replace the input producer of the local video thumbnail sequence, reusing its executor
            ProducerSequenceFactory sequenceFactory = (ProducerSequenceFactory) ReflectionUtils.getField(
                    com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline(), "mProducerSequenceFactory");
            // Walks the sequence by literal member names: cache get, thread handoff, key
            // multiplex, cache, then LocalVideoThumbnailProducer, whose executor is reused. A
            // renamed library field breaks the chain, and unlike the stages above it has no try.
            BitmapMemoryCacheGetProducer getProducer = (BitmapMemoryCacheGetProducer) ReflectionUtils.invokeMethod(
                    sequenceFactory, "getLocalVideoFileFetchSequence", new Object[0]);
            ThreadHandoffProducer handoffProducer = (ThreadHandoffProducer) ReflectionUtils.getField(getProducer, "mInputProducer");
            BitmapMemoryCacheKeyMultiplexProducer multiplexProducer =
                    (BitmapMemoryCacheKeyMultiplexProducer) ReflectionUtils.getField(handoffProducer, "mInputProducer");
            BitmapMemoryCacheProducer producer = (BitmapMemoryCacheProducer) ReflectionUtils.getField(multiplexProducer, "mInputProducer");
            Executor executor = (Executor) ReflectionUtils.getField(
                    (LocalVideoThumbnailProducer) ReflectionUtils.getField(producer, "mInputProducer"), "mExecutor");
            // Swaps the cache producer's input for a VideoThumbnailProducer built on that
            // executor.
            ReflectionUtils.setField(producer, "mInputProducer", config.threadHandoffFactory.build(executor));

            // HEIF header suffixes recognized by the format checker
            String[] heifSuffixes = new String[]{"heic", "heix", "hevc", "hevx", "mif1", "msf1"};

            try {
                // Overwrites the library's static list of accepted HEIF brands with these six; a
                // runtime that keeps static finals unwritable leaves the library's own list.
                ReflectionUtils.setStaticField(DefaultImageFormatChecker.class, "HEIF_HEADER_SUFFIXES", heifSuffixes);
            } catch (IllegalStateException e) {
                // the library's list stays
            }

            try {
                // If one of these setters throws, the ones after it are skipped and the exception
                // is swallowed.
                ReflectionUtils.setStaticField(ImageView.class, "sCompatDone", true);
                ReflectionUtils.setStaticField(ImageView.class, "sCompatUseCorrectStreamDensity", false);
                ReflectionUtils.setStaticField(ImageView.class, "sCompatDrawableVisibilityDispatch", true);
            } catch (Exception e) {
                // ignore
            }
        }
    }

    /**
     * Always returns 0; it is reached only through decoderTypeSupplier.
     */
    private static Integer getDefaultKpgType() {
        return 0;
    }

    private static Producer createThreadHandoff(Executor inputProducer) {
        return new VideoThumbnailProducer(inputProducer, false, true);
    }

    /**
     * True at or below 256 MB: a value of 256 gives true, 257 gives false.
     */
    public static boolean isLowMemory() {
        return MonitorConfig.memoryMaxMb <= 256;
    }

    @Override
    public final boolean isEnabled() {
        return isSupported();
    }

    /**
     * Gives the same result as the base isUnsafeDevice check.
     */
    public static boolean isSupported() {
        return isUnsafeDevice();
    }
}
