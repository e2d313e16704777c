/*
 * Resolves the app's storage directories once, on first use, and remembers their named
 * subdirectories. Each base directory is chosen by a chooser method that tries candidate locations
 * in order. lazyGet stores the result through a Holder onto a volatile field, locking on that
 * directory's map. getOrCreateSubDir then looks up, creates and caches subdirectories below that
 * base in the same map. Data left in a location no longer used is moved or deleted in the
 * background.
 */
package com.kuaishou.gifshow.cache;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;

import com.kwai.async.Async;
import com.smile.gifshow.annotation.injector.Holder;
import com.tencent.bugly.crashreport.CrashReport;
import com.velbeno.gifshow.AppConfig;
import com.velbeno.utility.AppDebugFlags;
import com.velbeno.utility.Log;
import com.velbeno.utility.concurrent.SafeRunnable;
import com.velbeno.utility.flavor.FlavorConfig;
import com.velbeno.utility.function.Supplier;
import com.velbeno.utility.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FileCacheManager {
  @GuardedBy("mCacheFiles")
  private final Map<String, File> cacheFilesMap;

  @GuardedBy("mCacheFiles")
  volatile File cacheDir;

  @GuardedBy("mPhotoFiles")
  private final Map<String, File> photoFilesMap;
  @GuardedBy("mRootFiles")
  private final Map<String, File> rootFilesMap;
  @GuardedBy("mTmpFiles")
  private final Map<String, File> tmpFilesMap;
  @GuardedBy("mPrivateFiles")
  private final Map<String, File> privateFilesMap;
  @GuardedBy("mTmpFiles")
  private volatile File filesDir;
  @GuardedBy("mPhotoFiles")
  private volatile File photoDir;
  @GuardedBy("mPrivateFiles")
  private volatile File privateDir;
  @GuardedBy("mRootFiles")
  volatile File rootDir;

  public FileCacheManager() {
    this.cacheFilesMap = new HashMap();
    this.photoFilesMap = new HashMap();
    this.rootFilesMap = new HashMap();
    this.tmpFilesMap = new HashMap();
    this.privateFilesMap = new HashMap();
  }

  @NonNull
  public final File getPhotoSubDir(@NonNull String name) {
    // Called first so photoDir is set before it is read on the next line.
    getPhotoDir();
    return getOrCreateSubDir(this.photoFilesMap, this.photoDir, name);
  }

  @NonNull
  private File getCacheSubDir(@NonNull String name) {
    // Makes sure cacheDir has been chosen before it is used as the parent below.
    lazyGet(this.cacheFilesMap, new CacheDirHolder(this), () -> {
      return chooseCacheDir();
    });
    return getOrCreateSubDir(this.cacheFilesMap, this.cacheDir, name);
  }

  @NonNull
  public final File getFilesDir() {
    return resolveFilesDir();
  }

  @NonNull
  public final File getCacheDir() {
    return getCacheSubDir(".cache");
  }

  @NonNull
  public final File getPrivateDir() {
    // The anonymous holder reads and writes privateDir, so the directory is created once.
    return lazyGet(this.privateFilesMap, new Holder<File>() {
      @Override
      public final void set(File file) {
        FileCacheManager.this.privateDir = file;
      }

      @Override
      public final File get() {
        return FileCacheManager.this.privateDir;
      }
    }, () -> {
      return createPrivateDir();
    });
  }

  private File createPrivateDir() {
    Context context = AppDebugFlags.appContext;
    File dir = context.getDir("cache", 0);
    if (!dir.mkdir()) {
      Log.error("initdir", "privateDir crate err");
    }
    return dir;
  }

  @Deprecated
  @NonNull
  public final File getLegacyPhotoDir() {
    return getPhotoDir();
  }

  /**
   * Double-checked on tmpFilesMap; the ".files" subdirectory of the chosen cache base is resolved
   * once and then reused.
   */
  private File resolveFilesDir() {
    if (this.filesDir == null) {
      synchronized(this.tmpFilesMap) {
        if (this.filesDir == null) {
          this.filesDir = getCacheSubDir(".files");
        }
      }
    }

    return this.filesDir;
  }

  private File getPhotoDir() {
    return lazyGet(this.photoFilesMap, new Holder<File>() {
      @Override
      public final void set(File file) {
        FileCacheManager.this.photoDir = file;
      }

      @Override
      public final File get() {
        return FileCacheManager.this.photoDir;
      }
    }, () -> {
      return chooseGdataDir();
    });
  }

  // Double-checked lazy initialization of a directory held by the holder, locked on the given object
  private static File lazyGet(Object lock, Holder<File> cache, Supplier<File> creator) {
    if (cache.get() == null) {
      synchronized(lock) {
        if (cache.get() == null) {
          cache.set(creator.get());
        }
      }
    }

    return cache.get();
  }

  /**
   * The map memoizes each name, so later calls return the same File without taking the lock.
   */
  private static File getOrCreateSubDir(Map<String, File> map, File cacheDir, String subDirName) {
    File subDir = map.get(subDirName);
    if (subDir == null) {
      synchronized(map) {
        subDir = map.get(subDirName);
        if (subDir == null) {
          subDir = new File(cacheDir, subDirName);
          if (!subDir.exists()) {
            subDir.mkdirs();
          }

          map.put(subDirName, subDir);
        }
      }
    }

    // Checked again outside the lock so a directory removed after it was cached is recreated on
    // each call; mkdirs failures are not reported.
    if (!subDir.exists()) {
      subDir.mkdirs();
    }

    return subDir;
  }

  /**
   * Candidates in order: the external app cache dir (or a built path if that is null),
   * external/APP_NAME, the internal cache dir, and internal gdata_cache. The first usable one in
   * which both ".cache" and ".files" exist or can be made is returned. If none qualifies,
   * gdata_cache is returned without those checks.
   */
  private File chooseCacheDir() {
    Context context = AppConfig.getAppComponent().getAppContext();
    List<File> cacheDirs = new ArrayList(6);
    if ("mounted".equals(Environment.getExternalStorageState())) {
      File externalDir = Environment.getExternalStorageDirectory();
      if (externalDir != null) {
        File cacheExternalDir = null;

        try {
          cacheExternalDir = context.getExternalCacheDir();
        } catch (NullPointerException e) {
          e.printStackTrace();
        }

        if (cacheExternalDir == null) {
          String cacheDirName = "/Android/data/" + context.getPackageName() + "/cache/";
          cacheExternalDir = new File(externalDir.getPath() + cacheDirName);
        }

        cacheDirs.add(cacheExternalDir);
        cacheDirs.add(new File(externalDir, AppConfig.APP_NAME));
      }
    }

    File cacheDataDir = context.getCacheDir();
    if (cacheDataDir == null) {
      cacheDataDir = new File(Environment.getDataDirectory().getPath() + "/data/" + context.getPackageName() + "/cache/");
    }

    cacheDirs.add(cacheDataDir);

    File gdataDir = context.getDir("gdata_cache", 0);
    cacheDirs.add(gdataDir);

    Iterator it = cacheDirs.iterator();

    // The outer loop never repeats: each path ends in a return.
    while(true) {
      while(it.hasNext()) {
        File cacheDir = (File)it.next();
        if (cacheDir != null && FileUtils.isDirUsable(cacheDir)) {
          File cacheSubDir = new File(cacheDir, ".cache");
          File filesSubDir = new File(cacheDir, ".files");
          if (cacheSubDir.exists() || cacheSubDir.mkdir()) {
            if (filesSubDir.exists() || filesSubDir.mkdir()) {
              Log.verbose("initdir", "use cache " + cacheDir.getAbsolutePath());
              // The chosen directory is removed from the list so the background cleanup below
              // deletes ".cache" and ".files" only in the candidates that were not chosen.
              cacheDirs.remove(cacheDir);
              // Clear the cache sub dirs left in the candidates that were not chosen
              Async.submit(new SafeRunnable() {
                @Override
                protected final void doRun() {
                  Iterator iterator = cacheDirs.iterator();

                  while(iterator.hasNext()) {
                    File dir = (File)iterator.next();
                    if (dir != null) {
                      Log.verbose("initdir", "delete cache in " + dir.getAbsolutePath());
                      FileUtils.delete(new File(dir, ".cache"));
                      FileUtils.delete(new File(dir, ".files"));
                    }
                  }

                }
              });
              return cacheDir;
            }

            Log.error("initdir", "cache parent exist but sub dir create err " + filesSubDir.getAbsolutePath());
          } else {
            Log.error("initdir", "cache parent exist but sub dir create err " + cacheSubDir.getAbsolutePath());
          }
        }
      }

      Log.error("initdir", "cache dir init err");
      return gdataDir;
    }
  }

  /**
   * Prefers external/APP_NAME when it is usable, moving any existing internal gdata contents into
   * it in the background; otherwise it falls back to the internal gdata dir.
   */
  private File chooseGdataDir() {
    Context context = AppConfig.getAppComponent().getAppContext();
    if ("mounted".equals(Environment.getExternalStorageState())) {
      File externalDir = Environment.getExternalStorageDirectory();
      if (externalDir != null) {
        File gdataDir = new File(externalDir, AppConfig.APP_NAME);
        if (FileUtils.isDirUsable(gdataDir)) {
          File internalGdata = context.getDir("gdata", 0);
          if (internalGdata.exists()) {
            copyDirAsync(internalGdata, gdataDir);
          }

          return gdataDir;
        }
      }
    }

    File gdataInternal = context.getDir("gdata", 0);
    if (!gdataInternal.mkdir()) {
      Log.error("initdir", "gdata crate err");
    }

    return gdataInternal;
  }

  /**
   * Prefers the external "mercury" or "gifshow" folder, migrating the external files dir into it,
   * then the external files dir, then internal gdata. The last one is returned even when it is
   * unusable, after a report is posted.
   */
  private File chooseRootDir() {
    Context context = AppConfig.getAppComponent().getAppContext();
    File oldDir = new File(Environment.getExternalStorageDirectory(), FlavorConfig.isMercury ? "mercury" : "gifshow");
    if (FileUtils.isDirUsable(oldDir)) {
      File externalFilesDir = context.getExternalFilesDir(null);
      if (externalFilesDir != null && externalFilesDir.exists()) {
        copyDirAsync(externalFilesDir, oldDir);
      }

      return oldDir;
    } else {
      File newDir = context.getExternalFilesDir(null);
      if (FileUtils.isDirUsable(newDir)) {
        return newDir;
      } else {
        newDir = context.getDir("gdata", 0);
        if (!FileUtils.isDirUsable(newDir)) {
          CrashReport.postCatchedException(new Throwable("Internal storage dir is not available."));
        }
        return newDir;
      }
    }
  }

  /**
   * Runs without waiting; the caller returns the target directory before the copy finishes.
   */
  private static void copyDirAsync(File fromDir, File toDir) {
    Async.execute(() -> {
      copyDirSafely(fromDir, toDir);
    });
  }

  /**
   * The source is deleted only after copyDirectory returns normally. IOException is logged and
   * IllegalArgumentException is reported; other exceptions are not caught here.
   */
  private static void copyDirSafely(File fromDir, File toDir) {
    try {
      FileUtils.copyDirectory(fromDir, toDir);
      FileUtils.delete(fromDir);
    } catch (IOException e) {
      Log.error("copy_dir_to_dir_failed.", Log.getStackTraceString(e));
    } catch (IllegalArgumentException e) {
      CrashReport.postCatchedException(e);
    }
  }

  @Deprecated
  @NonNull
  public final File getLegacyRootDir() {
    return lazyGet(this.rootFilesMap, new RootDirHolder(this), () -> {
      return chooseRootDir();
    });
  }
}
