/*
 * Tracks one prefetch job: its data source, priority, player and cache task, load state and retry
 * count. Tasks order by a weight derived from their priority and then by the data source's own
 * priority. Equality depends only on the data source key. The mode is fixed at construction from
 * the download length the source reports. Cancelling drops the cache task and hands the player to
 * the shared PrefetchManager executor for shutdown and release.
 */
package com.kwai.video.prefetch;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.cache.OfflineCacheVodTask;
import com.kwai.video.prefetch.source.DataSource;
import com.kwai.video.prefetch.source.FileDataSource;
import com.kwai.video.prefetch.source.ManifestDataSource;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IKwaiMediaPlayer;

final class PrefetchTask implements Comparable {
    IKwaiMediaPlayer player;
    String dataSourceKey;
    OfflineCacheVodTask cacheTask;
    int state = 0;
    TaskInfo info;
    private int priority;
    private final int mode;
    private int loadState;
    /**
     * Set back to -1 whenever the priority is set to 1.
     */
    private long lastUpdateTime = -1;
    private long startOffset;
    private DataSource dataSource;
    int retryCount;

    public PrefetchTask(@NonNull DataSource dataSource, int priority) {
        this.dataSource = dataSource;
        this.priority = 1;
        // a positive download length from the data source selects mode 2, otherwise mode 1
        mode = parseDataSourceLength(null) > 0 ? 2 : 1;
    }

    public final void setStartOffset(long startOffset) {
        this.startOffset = startOffset;
    }

    /**
     * A FileDataSource gives its download length directly. A ManifestDataSource walks every
     * representation of every adaptation set and returns the first non-positive downloadLen, or
     * else the last one read. Any other source gives -1, as does a manifest that fails to parse or
     * lacks the arrays. Example: lengths 500 then 0 return 0, while 500 then 700 return 700.
     */
    private long parseDataSourceLength(String playUrl) {
        long ret = -1;
        if (dataSource instanceof FileDataSource) {
            ret = ((FileDataSource) dataSource).getDownloadLength();
        } else if (dataSource instanceof ManifestDataSource) {
            ManifestDataSource manifestDataSource = (ManifestDataSource) dataSource;
            String manifest = manifestDataSource.getManifest();
            try {
                JSONObject jsonObject = new JSONObject(manifest);
                JSONArray jsonArray = jsonObject.optJSONArray("adaptationSet");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONArray representationSet = jsonArray.optJSONObject(i).optJSONArray("representation");
                    for (int j = 0; j < representationSet.length(); j++) {
                        // optLong reads a missing downloadLen as 0, which also ends the walk.
                        ret = representationSet.optJSONObject(j).optLong("downloadLen");
                        if (ret <= 0) {
                            return ret;
                        }
                    }
                }
            } catch (Exception e) {
                PrefetchLogger.logError("KSPrefetcher", String.format("parse multiRate dataSource error,key:%s,dataSource:%s", manifestDataSource.getKey(), manifestDataSource.getManifest()), e);
                return -1;
            }
        } else {
            ret = -1;
        }
        return ret;
    }

    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public final void setLoadState(int loadState) {
        this.loadState = loadState;
    }

    public final DataSource getDataSource() {
        return dataSource;
    }

    public final String getSourceKey() {
        return dataSourceKey;
    }

    public final int getState() {
        return state;
    }

    public final int getPriority() {
        return priority;
    }

    public final long getStartOffset() {
        return startOffset;
    }

    public final int getMode() {
        return mode;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        // Equal only when this task's source key is non-empty and matches the other task's key; a
        // task with an empty key equals nothing, not even itself.
        return o instanceof PrefetchTask && !TextUtils.isEmpty(dataSource.getKey()) && dataSource.getKey().equals(((PrefetchTask) o).dataSource.getKey());
    }

    public final void setPriority(int priority) {
        this.priority = priority;
        if (priority == 1) {
            lastUpdateTime = -1;
        }
    }

    /**
     * Priorities outside 1 to 4 weigh 0 and so sort before all others; 1 ties with 2, and 3 ties
     * with 4.
     */
    private static int priorityWeight(int priority) {
        switch (priority) {
            case 1:
            case 2:
                return 2;
            case 3:
            case 4:
                return 4;
            default:
                return 0;
        }
    }

    @Override
    public final int compareTo(@NonNull Object o) {
        PrefetchTask other = ((PrefetchTask) o);
        int w1 = priorityWeight(priority);
        int w2 = priorityWeight(other.priority);
        if (w1 != w2) {
            // A lower weight sorts first. Example: priority 3 (weight 4) against priority 1
            // (weight 2) gives 2, so the priority-1 task comes first.
            return w1 - w2;
        }
        // On equal weights the sources' own priorities decide, the lower one first.
        return dataSource.getPriority() - other.dataSource.getPriority();
    }

    public final void cancelTask() {
        OfflineCacheVodTask task = this.cacheTask;
        // Cleared before cancelling, so a repeated cancelTask finds null and does not cancel the
        // same task again.
        this.cacheTask = null;
        if (task != null) {
            task.cancel();
            PrefetchLogger.logDebug("KSPrefetcher", String.format("%s task call cancel", dataSource.getKey()));
        }
        releasePlayer();
    }

    private void releasePlayer() {
        if (player != null) {
            // The player is shut down on the executor, which holds it until that work runs.
            final IKwaiMediaPlayer releasingPlayer = player;
            final String url = dataSource.getKey();
            // The job captures only the player reference; dataSource, info and the other fields
            // are read when it runs, so it sees their values at that time.
            PrefetchManager.instance().executor.submit(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (releasingPlayer != null) {
                                String statJson = null;
                                try {
                                    // The stats JSON is read after the player stops and before it
                                    // is released. An IllegalStateException from any of these
                                    // calls skips the remaining steps and goes straight to the log
                                    // line.
                                    releasingPlayer.shutdownWaitStop();
                                    statJson = releasingPlayer.getVodStatJson();
                                    releasingPlayer.release();
                                    if (PrefetchManager.instance().config != null && info != null && dataSource != null) {
                                        DataSource dataSource2 = dataSource;
                                        String dataSourceKey2 = dataSourceKey;
                                        TaskInfo taskInfo = info;
                                        int loadState2 = loadState;
                                        int len = mode;
                                        TaskInfo taskInfo2 = info;
                                        PrefetchStats stats = new PrefetchStats();
                                        stats.totalBytes = taskInfo2.loadedSize;
                                        stats.loadedBytes = taskInfo2.startTime;
                                        stats.durationMs = taskInfo2.totalSize;
                                        stats.statJson = statJson;
                                    }
                                } catch (IllegalStateException ignore) {
                                }
                                PrefetchLogger.logDebug("KSPrefetcher", String.format("%s,player has been release", url));
                            }
                        }
                    }
            );
            // Cleared right after submitting, so a later call does not submit the same player
            // again; the submitted job keeps its own reference.
            player = null;
        }
    }

    public static final class TaskInfo {
        long startTime = 0;
        long loadedSize;
        long totalSize;
        boolean finished = false;
        int attempts;
    }
}
