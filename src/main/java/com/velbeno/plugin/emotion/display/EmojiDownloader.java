/*
 * Downloads emotion images into local storage and reports their file paths. download picks the big
 * or small URL list. If EmojiResourceCache already has a path, the callback gets it at once;
 * otherwise a DownloadTask for the first valid URL is queued. dispatchTasks moves queued tasks
 * into the running queue, up to five running. A completed task records its path in the cache and
 * dispatches more, while a failed one queues a task for the next URL, so the two queues and the
 * cache singleton are shared by every call.
 */
package com.velbeno.plugin.emotion.display;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.velbeno.download.DownloadEnvironment;
import com.velbeno.download.DownloadTask;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.util.UrlUtils;
import com.velbeno.plugin.emotion.data.EmotionInfo;
import com.velbeno.plugin.emotion.download.EmotionDownloadListener;
import com.velbeno.utility.singleton.SingletonManager;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public final class EmojiDownloader {

    /**
     * 下载表情资源返回结果的回调接口。
     */
    public interface DownloadCallback {

        /**
         * 成功
         *
         * @param path 资源保存的绝对路径
         */
        void onSuccess(String path);
    }

    /**
     * Holds tasks built by startDownload that are not yet submitted; only dispatchTasks takes them
     * out.
     */
    private volatile Queue<DownloadTask> pendingTasks;
    /**
     * Holds submitted tasks until their listener removes them, so its size is what dispatchTasks
     * counts against the limit of five.
     */
    private volatile Queue<DownloadTask> runningTasks;

    public EmojiDownloader() {
        this.pendingTasks = new LinkedList<>();
        this.runningTasks = new LinkedList<>();
    }

    /**
     * On a cache hit the callback runs synchronously and nothing is queued; otherwise the dispatch
     * right after lets the new task start at once if a slot is free.
     */
    public final void download(EmotionInfo info, boolean big, DownloadCallback downloadCallback) {
        fetchEmoji(big ? info.mEmotionImageBigUrl : info.mEmotionImageSmallUrl, info.mId, big, downloadCallback);
        dispatchTasks();
    }

    // 最多同时运行5个下载任务
    private void dispatchTasks() {
        // With both queues empty there is nothing to start.
        if (!this.pendingTasks.isEmpty() || !this.runningTasks.isEmpty()) {
            // Example: with 3 tasks running, 5 - 3 = 2 slots are free.
            int freeSlots = 5 - this.runningTasks.size();
            for (int i = 0; i < freeSlots && i < this.pendingTasks.size(); i++) {
                DownloadTask task = this.pendingTasks.poll();
                // A task that is already running is dropped from the pending queue without being
                // counted as running.
                if (task != null && !task.isRunning()) {
                    this.runningTasks.offer(task);
                    task.submit();
                }
            }
        }
    }

    private void fetchEmoji(List<CDNUrl> urls, String identifier, boolean isBig, DownloadCallback downloadCallback) {
        EmojiResourceCache resourceCache = SingletonManager.get(EmojiResourceCache.class);
        String resourcePath = resourceCache.getPath(identifier, isBig);
        // Any cached path wins, so no download starts even when the callback is null.
        if (resourcePath != null) {
            if (downloadCallback != null) {
                downloadCallback.onSuccess(resourcePath);
                return;
            }
            return;
        }

        // With no URLs nothing is queued and the callback is never called.
        if (urls == null || urls.isEmpty()) {
            return;
        }
        startDownload(0, UrlUtils.getValidUrls(urls, null), identifier, isBig, downloadCallback);
    }

    // 依次尝试各个地址，失败时换下一个
    void startDownload(final int index, final String[] urls, final String identifier, final boolean isBig, final DownloadCallback downloadCallback) {
        // Once index passes the last URL the retry chain ends without calling the callback.
        if (index < urls.length) {
            String extension;
            // Without a download directory nothing is queued and the callback is never called.
            if (DownloadEnvironment.getDirectory() != null) {
                final EmojiResourceCache resourceCache = SingletonManager.get(EmojiResourceCache.class);
                String url = urls[index];
                if (url == null) {
                    extension = ".png";
                } else {
                    extension = url.substring(url.lastIndexOf("/") + 1);
                    // The extension comes from the URL's last path segment, or ".png" if it has no dot.
                    // Example: ".../a/b.gif" gives ".gif".
                    int dotIndex = extension.lastIndexOf(".");
                    extension = dotIndex >= 0 ? extension.substring(dotIndex) : ".png";
                }
                // The identifier plus the extension gives, for example, "abc" + ".gif" =
                // "abc.gif", which EmojiResourceCache.scanResources turns back into the key "abc"
                // on the next scan.
                final String fileName = identifier + extension;
                DownloadTask.DownloadRequest downloadRequest = new DownloadTask.DownloadRequest(url)
                        .setDestinationDir(isBig ? resourceCache.getBigDir() : resourceCache.getSmallDir())
                        .setDestinationFileName(fileName)
                        .setAllowedNetworkTypes(3);
                DownloadTask downloadTask = new DownloadTask(downloadRequest);
                downloadTask.addListener(new EmotionDownloadListener() {
                    @Override
                    public final void onCompleted(DownloadTask task) {
                        super.onCompleted(task);
                        // Removing the task first frees its slot for the dispatchTasks call at the
                        // end.
                        EmojiDownloader.this.runningTasks.remove(task);
                        if (downloadCallback != null) {
                            // The callback path uses the task's own destination directory, while
                            // the cache entries below are built from EmojiResourceCache's
                            // directories.
                            downloadCallback.onSuccess(task.getDestinationDir() + File.separator + fileName);
                        }

                        if (isBig) {
                            resourceCache.bigFiles.put(identifier, resourceCache.getBigDir() + File.separator + fileName);
                        } else {
                            resourceCache.smallFiles.put(identifier, resourceCache.getSmallDir() + File.separator + fileName);
                        }

                        EmojiDownloader.this.dispatchTasks();
                    }

                    @Override
                    public final void onFailed(DownloadTask task, Throwable e) {
                        super.onFailed(task, e);
                        EmojiDownloader.this.runningTasks.remove(task);
                        int nextIndex = index + 1;
                        // Only queues a task for the next URL; the dispatchTasks call on the next
                        // line is what can submit it.
                        EmojiDownloader.this.startDownload(nextIndex, urls, identifier, isBig, downloadCallback);
                        EmojiDownloader.this.dispatchTasks();
                    }
                });

                // The task is only queued here; dispatchTasks submits it.
                this.pendingTasks.offer(downloadTask);
            }
        }
    }

    /**
     * Returns null when the key is not cached; BitmapFactory.decodeFile also returns null for a
     * file it cannot decode.
     */
    public static Bitmap loadBitmap(String emojiKey, boolean big) {
        if (SingletonManager.get(EmojiResourceCache.class).containsPath(emojiKey, big)) {
            return BitmapFactory.decodeFile(SingletonManager.get(EmojiResourceCache.class).getPath(emojiKey, big));
        }
        return null;
    }
}
