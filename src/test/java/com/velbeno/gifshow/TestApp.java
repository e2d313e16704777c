package com.velbeno.gifshow;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getStaticField;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.provider.MediaStore;
import android.view.animation.AnimationUtils;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.soloader.SoLoader;
import com.jakewharton.rxrelay2.PublishRelay;
import com.kwai.breakpad.JavaCrashHandler;
import com.kwai.kanas.Kanas;
import com.kwai.yoda.Yoda;
import com.kwai.yoda.YodaBridge;
import com.kwai.yoda.hybrid.HybridManager;
import com.liulishuo.filedownloader.FileDownloadServiceProxy;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.velbeno.gifshow.tube2.home.TubeHomeFragment2;
import com.velbeno.gifshow.tube2.slideplay.TubeDetailActivity;
import com.velbeno.gifshow.tube2.utils.ActivityRefCache;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.reflect.ReflectionUtils;
import com.velbeno.utility.singleton.SingletonManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.shadows.ShadowContentResolver;

import warpper.CrashReporter;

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
 *   system does (Robolectric otherwise answers a bind with no service); the download library's
 *   service, which runs in a process of its own, is kept from taking over this process's part of
 *   the library (see bindService);
 * - each app starts in a new process on a phone, but Robolectric starts every test's app in one
 *   JVM, where what the app keeps once a process still holds the last test's app: it is put back
 *   as a new process has it, before the app attaches (attach makes the init manager and starts
 *   its modules). The Kanas client, which the app's start starts once a process, would
 *   keep the last test's config and log service, or wait for the bind that the last test dropped
 *   when it ended before its main thread ran it; Yoda's last config request time (on the last
 *   test's clock), known packages and configs, and the hybrid manager and store that load them
 *   (from the last test's files) would keep this app from asking for its packages; androidx's
 *   file provider paths would point into the last test's folders; the download library would stay
 *   connected to the service of the last test's app. The process lifecycle, which the last test's
 *   app moved on, starts again with no observers (this app's start adds its own: those of the
 *   last test's apps would hear this app's comings and goings). The singletons and plugins of
 *   SingletonManager and PluginManager are dropped (their factories stay registered), or this app
 *   would get the last test's, such as the emoji plugin already loaded from its files or the
 *   player's progress store with the positions it reached. The player screen's cache of open
 *   screens is emptied (in onCreate: the screen's class needs the app to load): when this test
 *   opens a player, the last test's oldest would be finished and save its episode's position into
 *   this app's store. The main thread's animation clock,
 *   which never runs back, would stay at the last test's time while this test's clock starts
 *   again: scroll animations would not end, and Robolectric, which moves the clock on for each
 *   frame, would run it on up to the last test's time within one idle (an episode playing
 *   meanwhile plays on as far). The app's event buses (RxBus and EventBus's default) start with no
 *   subscribers: the last tests' apps' init managers would otherwise hear this app go to the
 *   foreground and start their modules again in it. The home screen's flag that the Follow tab is
 *   not open, which only a tab change sets, is put back to its start value: after a test that
 *   left the Follow tab open, the next home screen would hide the Follow tab's dot. The crash
 *   library starts again (once a process, it sets where crashes are written and who uploads them),
 *   and the Java crash handler's dump folder, files and uploader are cleared before it does: a
 *   crash would otherwise be written into the first test's folder, not this app's;
 * - a phone creates the manifest's content providers when the process starts, before
 *   Application.onCreate, where Robolectric creates each one only when it is first asked for: they
 *   are created here, so androidx's lifecycle provider sets up the process lifecycle.
 */
public class TestApp extends App {
  private final Map<ServiceConnection, ServiceConnection> downloadConnections = new ConcurrentHashMap<>();

  @Override
  protected void attachBaseContext(Context base) {
    ((Map<?, ?>) getStaticField(SingletonManager.class, "INSTANCES")).clear();
    ((Map<?, ?>) getStaticField(PluginManager.class, "PLUGINS")).clear();
    ((ThreadLocal<?>) getStaticField(AnimationUtils.class, "sAnimationState")).remove();
    Object bus = ReflectionUtils.getField(getStaticField(RxBus.class, "bus"), "actual");
    ((AtomicReference<Object>) ReflectionUtils.getField(bus, "subscribers")).set(getStaticField(PublishRelay.class, "EMPTY"));
    ReflectionUtils.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
    ReflectionUtils.setStaticField(TubeHomeFragment2.class, "homeTabActive", true);
    Kanas kanas = Kanas.get();
    for (String field : new String[] {"config", "service", "currentPage"}) {
      ReflectionUtils.setField(kanas, field, null);
    }
    ((Collection<?>) ReflectionUtils.getField(kanas, "pendingEvents")).clear();
    ReflectionUtils.setField(Yoda.get(), "mLastRequestTimestamp", 0L);
    YodaBridge.get().setPackageConfigMap(null);
    HybridManager.setAppConfig(null);
    try {
      ReflectionUtils.setStaticField(Class.forName("com.kwai.yoda.hybrid.HybridManagerImpl"), "instance", null);
      ReflectionUtils.setStaticField(Class.forName("com.kwai.yoda.hybrid.HybridSpStore"), "prefs", null);
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
    ReflectionUtils.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    ProcessLifecycleOwner process = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
    ReflectionUtils.setField(process, "mRegistry", new LifecycleRegistry(process));
    ReflectionUtils.setField(process, "mStartedCounter", 0);
    ReflectionUtils.setField(process, "mResumedCounter", 0);
    ReflectionUtils.setField(process, "mPauseSent", true);
    ReflectionUtils.setField(process, "mStopSent", true);
    JavaCrashHandler crashes = JavaCrashHandler.getInstance();
    crashes.mDumpDir = crashes.mDumpFile = crashes.mLogFile = null;
    crashes.setUploader(null);
    ReflectionUtils.setStaticField(CrashReporter.class, "initialized", false);
    super.attachBaseContext(base);
  }

  @Override
  public void onCreate() {
    SoLoader.setInTestMode();
    System.setProperty("robolectric.bindRealServices", "true");
    ((ActivityRefCache<?>) getStaticField(TubeDetailActivity.class, "activityCache")).cache.clear();
    try {
      for (ProviderInfo info : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
        ContentProvider provider = (ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance();
        provider.attachInfo(this, info);
        for (String authority : info.authority.split(";")) {
          ShadowContentResolver.registerProviderInternal(authority, provider);
        }
      }
      // a phone has a camera app, which takes the capture intent; Robolectric's package manager has none
      ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
      shadowOf(getPackageManager()).addActivityIfNotPresent(camera);
      IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
      capture.addCategory(Intent.CATEGORY_DEFAULT);
      shadowOf(getPackageManager()).addIntentFilterForActivity(camera, capture);
    } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
      throw new IllegalStateException(e);
    }
    super.onCreate();
    ReflectionUtils.setField(ReflectionUtils.getField(FileDownloadServiceProxy.getImpl(), "handler"), "service", null);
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

  /**
   * Robolectric runs a service of another process, the download library's, in this JVM, where, as
   * it is created, it takes over the library's statics that on a phone stay this process's own:
   * the context the library holds and the receiver of download messages. They are given back
   * before the connection reaches this process's side.
   */
  @Override
  public boolean bindService(Intent intent, ServiceConnection connection, int flags) {
    if (intent.getComponent() == null
        || !FileDownloadService.SeparateProcessService.class.getName().equals(intent.getComponent().getClassName())) {
      return super.bindService(intent, connection, flags);
    }
    return super.bindService(intent, downloadConnections.computeIfAbsent(connection, app -> new ServiceConnection() {
      @Override
      public void onServiceConnected(ComponentName name, IBinder service) {
        FileDownloadHelper.holdContext(TestApp.this);
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        app.onServiceConnected(name, service);
      }

      @Override
      public void onServiceDisconnected(ComponentName name) {
        app.onServiceDisconnected(name);
      }
    }), flags);
  }

  @Override
  public void unbindService(ServiceConnection connection) {
    ServiceConnection download = downloadConnections.remove(connection);
    super.unbindService(download != null ? download : connection);
  }
}
