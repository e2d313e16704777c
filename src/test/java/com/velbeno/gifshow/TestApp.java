package com.velbeno.gifshow;

import android.graphics.BitmapFactory;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.soloader.SoLoader;
import com.velbeno.utility.reflect.ReflectionUtils;

/**
 * The application Robolectric starts in place of App (its "Test" + name convention): App itself,
 * with what a phone has and this JVM lacks:
 * - Fresco's SoLoader is told that there are no native libraries here (Robolectric's
 *   ApplicationInfo has no nativeLibraryDir, where SoLoader looks for them);
 * - the image pipeline the app sets up keeps encoded images in Java buffers instead of native
 *   memory (in pools of its own: the app's pools already hold native ones) and decodes with a
 *   plain BitmapFactory call instead of into reused bitmaps; the rest of the app's pipeline
 *   config is kept;
 * - a service of the app that it binds (the Kanas log service) is created and bound, as the
 *   system does (Robolectric otherwise answers a bind with no service).
 */
public class TestApp extends App {
  @Override
  public void onCreate() {
    SoLoader.setInTestMode();
    System.setProperty("robolectric.bindRealServices", "true");
    super.onCreate();
    ImagePipelineConfig app = (ImagePipelineConfig) ReflectionUtils.getField(ImagePipelineFactory.getInstance(), "mConfig");
    Fresco.shutDown();
    Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
        .setNetworkFetcher(app.getNetworkFetcher())
        .setRequestListeners(app.getRequestListeners())
        .setCacheKeyFactory(app.getCacheKeyFactory())
        .setMainDiskCacheConfig(app.getMainDiskCacheConfig())
        .setBitmapMemoryCacheParamsSupplier(app.getBitmapMemoryCacheParamsSupplier())
        .setBitmapsConfig(app.getBitmapConfig())
        .setDownsampleEnabled(app.isDownsampleEnabled())
        .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
        .setImageDecoder((image, length, quality, options) -> new CloseableStaticBitmap(
            BitmapFactory.decodeStream(image.getInputStream()), SimpleBitmapReleaser.getInstance(), quality, 0))
        .build());
  }
}
