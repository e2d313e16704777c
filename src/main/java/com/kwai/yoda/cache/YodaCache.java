package com.kwai.yoda.cache;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.kwai.yoda.model.MainFestContentParam;
import com.kwai.yoda.util.JsonUtil;
import com.kwai.yoda.util.TextFileUtil;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The manifests of the unzipped offline packages, read once per package. A package lives in
 * <filesDir>/<hyId>; its _manifest_.json maps each resource URL to the response headers to serve
 * it with, and the resource itself is the file <host><path> inside the package.
 */
public final class YodaCache {
  private static final String MANIFEST = "_manifest_.json";
  private static final Map<String, Map<String, MainFestContentParam>> MANIFESTS = new ConcurrentHashMap<>();

  private YodaCache() {
  }

  public static File getPackageDir(Context context, String hyId) {
    return new File(context.getFilesDir(), hyId);
  }

  /** The package's manifest; empty when the package is not there. */
  public static Map<String, MainFestContentParam> getManifest(Context context, String hyId) {
    Map<String, MainFestContentParam> manifest = MANIFESTS.get(hyId);
    if (manifest != null) {
      return manifest;
    }
    File file = new File(getPackageDir(context, hyId), MANIFEST);
    if (!file.isFile()) {
      return Collections.emptyMap();
    }
    manifest = JsonUtil.fromJson(TextFileUtil.readFileContent(file.getAbsolutePath()),
        new TypeToken<Map<String, MainFestContentParam>>() {}.getType());
    if (manifest == null) {
      manifest = Collections.emptyMap();
    }
    MANIFESTS.put(hyId, manifest);
    return manifest;
  }

  /** Forgets the package's manifest, after it was removed or replaced. */
  public static void removeCache(String hyId) {
    if (hyId != null) {
      MANIFESTS.remove(hyId);
    }
  }
}
