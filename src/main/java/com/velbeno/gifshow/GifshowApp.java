/*
 * Base Application that keeps a static handle to itself and hands startup to the InitCallbacks
 * singleton in two phases: onAttach from attachBaseContext and onAppCreate from onCreate. In the
 * protector dialog process, onCreate only sets debug flags. The static helpers read the saved
 * application and the ActivityContext singleton, whose lifecycle callbacks onCreate registers, to
 * report orientation, the current context and foreground state.
 */
package com.velbeno.gifshow;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.kuaishou.gifshow.context.ActivityContext;
import com.velbeno.gifshow.entity.QCurrentUser;
import com.velbeno.gifshow.init.InitCallbacks;
import com.velbeno.gifshow.init.module.ImageManagerInitModule;
import com.velbeno.gifshow.log.StatLogger;
import com.velbeno.gifshow.platform.protector.ProtectorPlugin;
import com.velbeno.httpdns.HostResolver;
import com.velbeno.utility.AppDebugFlags;
import com.velbeno.utility.DisplayHoleUtils;
import com.velbeno.utility.build.BuildInfo;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.SingletonManager;

import timber.log.Timber;

public class GifshowApp extends Application {

  public static String NAME;
  public static String PACKAGE;
  /**
   * Set in attachBaseContext, so getAppContext and the helpers that use it see null before that.
   */
  private static Application sApp;
  public static String APP_MAX_MEMORY_MB = "";
  public static QCurrentUser ME = new QCurrentUser();

  private static void init() {
    NAME = AppConfig.APP_NAME;
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    PACKAGE = BuildInfo.PACKAGE_NAME;
    init();
    sApp = this;
    SingletonManager.get(InitCallbacks.class).onAttach(base);
  }

  @Override
  public void onCreate() {
    super.onCreate();

    // That process gets only debug flags; Timber, lifecycle tracking and InitCallbacks.onAppCreate
    // are not run there.
    if (PluginManager.get(ProtectorPlugin.class).isProtectorDialogProcess(this)) {
      AppDebugFlags.init(sApp);
      return;
    }

    if (BuildInfo.DEBUG) {
      Timber.plant(new Timber.DebugTree());
    }

    try {
      // Loads the AsyncTask class early on the main thread; any failure is ignored.
      Class.forName("android.os.AsyncTask");
    } catch (Throwable thr) {
      // ignored
    }

    // Registered before onAppCreate so the activity tracking read by getCurrentContext and
    // isAppOnForeground is active while init modules run.
    registerActivityLifecycleCallbacks(
            (Application.ActivityLifecycleCallbacks) SingletonManager.get(ActivityContext.class)
                    .getLifecycleCallbacks());
    SingletonManager.get(InitCallbacks.class).onAppCreate(this);
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    // Fresco memory caches are cleared only when the image module reports support, with null
    // checks on the factory and the pipeline.
    if (ImageManagerInitModule.isSupported()) {
      ImagePipelineFactory imagePipelineFactory = ImagePipelineFactory.getInstance();
      if (imagePipelineFactory != null) {
        ImagePipeline imagePipeline = imagePipelineFactory.getImagePipeline();
        if (null != imagePipeline) {
          imagePipeline.clearMemoryCaches();
        }
      }
    }
  }

  public static Application getAppContext() {
    return sApp;
  }

  public static boolean isLandscape() {
    Resources res = GifshowApp.getAppContext().getResources();
    return res != null && isLandscape(res.getConfiguration());
  }

  public static boolean isLandscape(Configuration configuration) {
    return configuration != null && Configuration.ORIENTATION_LANDSCAPE == configuration.orientation;
  }

  public static HostResolver getDnsResolver() {
    return SingletonManager.get(HostResolver.class);
  }

  public static boolean hasHole() {
    return DisplayHoleUtils.hasHole(GifshowApp.getAppContext());
  }

  public static StatLogger getLogManager() {
    return SingletonManager.get(StatLogger.class);
  }

  public static Context getCurrentContext() {
    Activity currentActivity = SingletonManager.get(ActivityContext.class).getCurrentActivity();
    // Falls back to the application when no activity is current, so the result is null only before
    // attachBaseContext.
    return currentActivity != null ? currentActivity : GifshowApp.getAppContext();
  }

  public static boolean isAppOnForeground() {
    // Only state 1 counts as foreground; every other value gives false.
    return SingletonManager.get(ActivityContext.class).getForegroundState() == 1;
  }

}
