package com.velbeno.gifshow;

import android.graphics.BitmapFactory;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.soloader.SoLoader;
import com.kwai.kanas.Kanas;
import com.velbeno.utility.reflect.ReflectionUtils;

import java.util.Collection;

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
 *   system does (Robolectric otherwise answers a bind with no service);
 * - each app starts in a new process on a phone, but Robolectric starts every test's app in one
 *   JVM, where the Kanas client, which the app's start starts once a process, still holds the
 *   last test's config and log service, or waits for the bind that the last test dropped when it
 *   ended before its main thread ran it: the client is put back as a new process has it, so this
 *   app's start starts it and binds this app's log service.
 */
public class TestApp extends App {
  @Override
  public void onCreate() {
    SoLoader.setInTestMode();
    System.setProperty("robolectric.bindRealServices", "true");
    Kanas kanas = Kanas.get();
    for (String field : new String[] {"config", "service", "currentPage"}) {
      ReflectionUtils.setField(kanas, field, null);
    }
    ((Collection<?>) ReflectionUtils.getField(kanas, "pendingEvents")).clear();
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
