/*
 * Handles the result of one hybrid package download. On success, a ThreadPools task unzips the
 * archive into targetDir, clears the YodaCache entry for hyId, records the unzip, then reports the
 * archive size and deletes the archive. On error it reports FETCH_URL_ERROR. Every use of the
 * callback is guarded by a null check.
 */
package com.kwai.yoda.hybrid;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.kwai.middleware.azeroth.AzerothSdk;
import com.kwai.middleware.azeroth.async.ThreadPools;
import com.kwai.yoda.cache.YodaCache;
import com.kwai.yoda.tracker.YodaHybridTracker;
import com.kwai.yoda.logger.ResultType;
import com.kwai.yoda.util.DebugLogger;

import java.io.File;

final class ResourceDownloadListener implements DownloadListener {

    final String url;
    final String namePrefix;
    final File targetDir;
    final String hyId;
    final HybridDownloadCallback callback;

    ResourceDownloadListener(String url, String namePrefix, File targetDir, String hyId, HybridDownloadCallback callback) {
        this.url = url;
        this.namePrefix = namePrefix;
        this.targetDir = targetDir;
        this.hyId = hyId;
        this.callback = callback;
    }

    @Override
    public final void onDownloadComplete() {
        ThreadPools.submit(
            new Runnable() {
                @Override
                public void run() {
                    // The archive is expected in the app files dir, named with the prefix plus the
                    // URL's extension; e.g. a URL ending in /res.zip with prefix hy_ gives
                    // files/hy_.zip.
                    String zipName = ResourcePaths.buildLocalName(url, namePrefix);
                    String localPath = AzerothSdk.getInstance().getContext().getFilesDir() +
                        File.separator +
                        zipName;

                    try {
                        ZipUtil.unzip(localPath, targetDir.getAbsolutePath());
                        YodaCache.removeCache(hyId);
                        YodaHybridTracker.trackUnzip(hyId);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onFailure(ResultType.UNZIP_ERROR, e.getMessage());
                        }
                    }

                    // This check runs after both a successful unzip and a failed one, so one
                    // download can report onFailure and then onFinish. The archive is deleted
                    // either way.
                    File file = new File(localPath);
                    if (file.exists()) {
                        if (callback != null) {
                            callback.onFinish(file.length());
                        }

                        file.delete();
                    }
                }
            }
        );
    }

    @Override
    public final void onError(ANError anError) {
        // Runs on the calling thread, without switching to the pool.
        DebugLogger.logError("YodaHttpRequest", "error message : " + anError.getErrorDetail());
        if (callback != null) {
            callback.onFailure(ResultType.FETCH_URL_ERROR, anError.getMessage());
        }
    }
}
