/*
 * Downloads an emotion package zip from its list of CDN URLs, unpacks it under the
 * message_emotion_resource folder of the app files directory, and logs a CDN load statistic for
 * each cancel, completion or failure. downloadPackage skips packages whose folder already holds
 * files and starts with the first URL. downloadFromUrl records a start time per package id and
 * starts a DownloadManager task whose callback tracks progress. When a download or an unzip fails,
 * tryNextUrl starts the following URL, so a package walks its URLs in order until one succeeds or
 * the list ends.
 */
package com.velbeno.plugin.emotion.manager;

import android.os.SystemClock;
import android.util.Log;

import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kwai.async.Async;
import com.velbeno.download.DownloadEnvironment;
import com.velbeno.download.DownloadManager;
import com.velbeno.download.DownloadTask;
import com.velbeno.gifshow.log.CdnLoadStats;
import com.velbeno.gifshow.log.StatLogger;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.util.AppDirectories;
import com.velbeno.gifshow.util.StatCounter;
import com.velbeno.utility.ZipUtils;
import com.velbeno.plugin.emotion.download.DownloadCallback;
import com.velbeno.plugin.emotion.data.EmotionPackage;
import com.velbeno.utility.AppDebugFlags;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.NetworkUtils;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.singleton.SingletonManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EmotionPackageDownloader {
    /**
     * Holds the start time per package id. Each new URL attempt overwrites it, so durations cover
     * only the current attempt.
     */
    private final Map<String, Long> downloadStartTimes = new HashMap<>();
    private EmotionDownloadListener listener;

    public final void downloadPackage(EmotionPackage pkg) {
        // Starts true, so a null package does nothing. For a real package it ends true only when
        // the folder exists and lists at least one file.
        boolean fileExists = true;
        if (pkg != null) {
            if (pkg != null) {
                // The per-package folder is <files dir>/message_emotion_resource/<package id>.
                File dir = new File(AppDirectories.getFilesDir().getAbsolutePath() + File.separator + "message_emotion_resource" + File.separator + pkg.getMId());
                fileExists = dir.exists() && !CollectionUtils.isEmpty(dir.listFiles());
            }
            if (fileExists) {
                if (listener == null) {
                    return;
                }
            } else if (pkg.getMPackageDownloadUrl() != null && pkg.getMPackageDownloadUrl().size() > 0) {
                // Only the first URL is tried here; later URLs are reached through tryNextUrl
                // after a failure.
                downloadFromUrl(pkg, pkg.getMPackageDownloadUrl().get(0));
            }
        }
    }

    private void downloadFromUrl(EmotionPackage pkg, CDNUrl url) {
        if (url == null || NumberFormatter.isEmpty(url.getUrl())) {
            return;
        }
        if (DownloadEnvironment.getDirectory() == null) {
            return;
        }

        // One-element arrays let the anonymous callback update the byte counts that every report
        // sends. They stay 0 if no progress arrives before the task ends.
        final long[] totalSize = {0L};
        final long[] downloaded = {0L};

        downloadStartTimes.put(pkg.getMId(), SystemClock.elapsedRealtime());
        
        DownloadCallback callback = new DownloadCallback() {
            @Override
            public final void onProgress(DownloadTask task, int done, int total) {
                super.onProgress(task, done, total);
                downloaded[0] = done;
                totalSize[0] = total;
            }

            @Override
            public final void onCanceled(DownloadTask task) {
                super.onCanceled(task);
                long duration = 0;
                try {
                    // If no start time was stored, unboxing null throws; the exception is printed
                    // and duration stays 0.
                    duration = SystemClock.elapsedRealtime() - downloadStartTimes.get(pkg.getMId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reports use status 2 for a cancel, 1 for a completion and 3 for a failure.
                reportDownloadStat(task, 2, downloaded[0], totalSize[0], url, false, duration, null);
            }

            @Override
            public final void onCompleted(DownloadTask task) {
                super.onCompleted(task);
                long duration = 0;
                try {
                    duration = SystemClock.elapsedRealtime() - downloadStartTimes.get(pkg.getMId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Unzipping runs through Async, so the completion report below may be sent before
                // extraction ends.
                Async.execute(() -> finishDownload(task, pkg, url));
                reportDownloadStat(task, 1, downloaded[0], totalSize[0], url, false, duration, null);
            }

            @Override
            public final void onFailed(DownloadTask task, Throwable t) {
                long duration = 0;
                try {
                    duration = SystemClock.elapsedRealtime() - downloadStartTimes.get(pkg.getMId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // isFailed is true only when the failed URL was the last one in the list;
                // otherwise the next URL's download has already been started.
                boolean isFailed = !tryNextUrl(pkg, url);
                if (isFailed && listener != null && task.getTag() instanceof EmotionPackage) {
                    task.getTag();
                }
                reportDownloadStat(task, 3, downloaded[0], totalSize[0], url, isFailed, duration, t);
            }

            private void finishDownload(DownloadTask task, EmotionPackage pkg, CDNUrl url) {
                // unzipPackage deletes the zip whether extraction succeeds or not.
                File zipFile = new File(task.getTargetFilePath());
                boolean unzipped = unzipPackage(zipFile);
                if (!unzipped) {
                    // A zip that cannot be extracted is handled like a failed download, and the
                    // next URL is tried.
                    boolean isFailed = !tryNextUrl(pkg, url);
                    if (isFailed && listener != null && task.getTag() instanceof EmotionPackage) {
                        task.getTag();
                    }
                } else {
                    if (listener != null && task.getTag() instanceof EmotionPackage) {
                        task.getTag();
                    }
                }
            }
        };
        
        // Nothing is started when the package's URL list is empty or begins with null, even if url
        // itself is valid. The start time was already recorded above.
        if (pkg.getMPackageDownloadUrl() == null || pkg.getMPackageDownloadUrl().isEmpty() || pkg.getMPackageDownloadUrl().get(0) == null) {
            return;
        }
        
        DownloadTask.DownloadRequest request = new DownloadTask.DownloadRequest(url.getUrl());
        // The package rides on the task as its tag, which the callbacks test with instanceof.
        request.setTag(pkg);
        DownloadManager.getInstance().start(request, callback);
    }


    private static boolean unzipPackage(File zipFile) {
        if (zipFile != null && zipFile.exists()) {
            try {
                // Extraction targets the shared folder, not the package folder. downloadPackage's
                // later check finds files only if the zip's entries create the <package id>
                // subfolder.
                String extractTo = AppDirectories.getFilesDir().getAbsolutePath() + File.separator + "message_emotion_resource" + File.separator;
                ZipUtils.unzip(zipFile, extractTo, null, Charset.defaultCharset());
                return true;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The zip is deleted on success and on IOException alike.
                zipFile.delete();
            }
        }
        // Also returned when the file is null or does not exist.
        return false;
    }

    /**
     * Finds the current URL by reference, not equals, and starts the one after it. For a list [a,
     * b, c], a failure on b starts c and returns true; a failure on c, or on a URL not in the
     * list, returns false.
     */
    private boolean tryNextUrl(EmotionPackage pkg, CDNUrl currentUrl) {
        List<CDNUrl> urls = pkg.getMPackageDownloadUrl();
        for (int i = 0; i < urls.size(); i++) {
            if (currentUrl == urls.get(i) && i < urls.size() - 1) {
                CDNUrl next = urls.get(i + 1);
                downloadFromUrl(pkg, next);
                return true;
            }
        }
        return false;
    }
    
    public interface EmotionDownloadListener {
    }
    
    private static void reportDownloadStat(DownloadTask task, int status, long downloaded, long total, CDNUrl url, boolean lastUrl, long cost, Throwable error) {
        ClientStat.StatPackage pack = new ClientStat.StatPackage();
        CdnLoadStats stats = new CdnLoadStats();
        stats.requestId = String.valueOf(task.getId());
        // The fixed type 7 is sent for every package report. The negative-type check below
        // therefore cannot throw for these events.
        stats.resourceType = 7;
        stats.downloadedSize = downloaded;
        stats.expectedSize = total;
        // The total from the last progress callback fills both expected size and total size.
        // networkCost and totalCost likewise share one duration.
        stats.totalFileSize = total;
        stats.url = url.getUrl();
        stats.ip = url.getIp();
        stats.lastUrl = lastUrl;
        stats.loadStatus = status;
        stats.networkCost = cost;
        stats.totalCost = cost;
        stats.error = error;

        
        if (stats.resourceType < 0 && AppDebugFlags.debug) {
            throw new IllegalArgumentException("resource type error");
        }
        String host = stats.host;
        // When no host is set, it is parsed from the URL; it stays null for an empty URL until
        // nullToEmpty converts it.
        if (host == null) {
            host = NumberFormatter.isEmpty(stats.url) ? null : NetworkUtils.getHost(stats.url);
        }
        ClientStat.CdnResourceLoadStatEvent proto = new ClientStat.CdnResourceLoadStatEvent();
        proto.resourceType = stats.resourceType;
        proto.loadSource = stats.loadSource;
        proto.ratio = stats.ratio;
        proto.queueCost = stats.queueCost;
        proto.downloadedSize = stats.downloadedSize;
        proto.expectedSize = stats.expectedSize;
        proto.totalFileSize = stats.totalFileSize;
        proto.url = NumberFormatter.nullToEmpty(stats.url);
        proto.host = NumberFormatter.nullToEmpty(host);
        proto.ip = NumberFormatter.nullToEmpty(stats.ip);
        proto.lastUrl = stats.lastUrl;
        proto.cdnFailCount = StatCounter.getDebugCount(host);
        proto.cdnSuccessCount = StatCounter.getCount(host);
        proto.loadStatus = stats.loadStatus;
        proto.networkCost = stats.networkCost;
        proto.totalCost = stats.totalCost;
        // extraMessage takes a preset message first, then the error's stack trace, then the
        // error's own message if the trace is empty. With no error it stays unset.
        if (!NumberFormatter.isEmpty(stats.extraMessage)) {
            proto.extraMessage = stats.extraMessage;
        } else if (stats.error != null) {
            proto.extraMessage = Log.getStackTraceString(stats.error);
            if (NumberFormatter.isEmpty(proto.extraMessage)) {
                proto.extraMessage = NumberFormatter.nullToEmpty(stats.error.getMessage());
            }
        }
        proto.downloadType = stats.downloadType;
        proto.videoDuration = stats.videoDuration;
        proto.rank = stats.rank;
        proto.requestId = NumberFormatter.nullToEmpty(stats.requestId);
        proto.retryTimes = stats.retryTimes;
        proto.musicDetailPackage = stats.musicDetailPackage;
        proto.urlPackage = stats.urlPackage;
        new StringBuilder("event: ").append(proto);
        pack.cdnResourceLoadStatEvent = proto;
        // The event travels inside a StatPackage to the StatLogger singleton.
        SingletonManager.get(StatLogger.class).log(pack);
    }
}
