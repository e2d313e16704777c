/*
 * Render statistics of the preview player.
 */
package com.kwai.video.editorsdk2;

import java.util.Map;

/**
 * Declares the same getters as ExportTaskRenderStats, yet is an unrelated type, so a helper
 * written for one cannot take the other without an adapter.
 */
public interface PreviewPlayerRenderStats {
    double getRenderAvgMs();

    double getRenderPercentile5Ms();

    double getRenderPercentile50Ms();

    double getRenderPercentile95Ms();

    /**
     * Render size is separate from project size; a scale factor is render over project, so 540
     * over 1080 gives 0.5.
     */
    int getRenderWidth();

    int getRenderHeight();

    int getProjectWidth();

    int getProjectHeight();

    int getRenderModuleFlags();

    double getFirstFrameRenderMs();

    int getRenderFrameCount();

    int getDroppedFrameCount();

    double getDistinctFrameCountPerSec();

    int getSeekCacheHit();

    int getSeekCacheMiss();

    /**
     * Waiting comes as a count and a total duration, so an average wait is duration over count:
     * 120 over 4 gives 30, and a zero count leaves it undefined.
     */
    int getWaitingCount();

    double getWaitingDurationMs();

    double getStatsDurationMs();

    /**
     * Each external filter stage below, like the Mv and Westeros filters after it, has one average
     * and three percentile doubles.
     */
    double getExternalFilterAvgMs();

    double getExternalFilterPercentile5Ms();

    double getExternalFilterPercentile50Ms();

    double getExternalFilterPercentile95Ms();

    double getExternalFilterOriginalFrameDataAvgMs();

    double getExternalFilterOriginalFrameDataPercentile5Ms();

    double getExternalFilterOriginalFrameDataPercentile50Ms();

    double getExternalFilterOriginalFrameDataPercentile95Ms();

    double getExternalFilterOriginalFrameConfigAvgMs();

    double getExternalFilterOriginalFrameConfigPercentile5Ms();

    double getExternalFilterOriginalFrameConfigPercentile50Ms();

    double getExternalFilterOriginalFrameConfigPercentile95Ms();

    double getExternalFilterProcessedFrameDataAvgMs();

    double getExternalFilterProcessedFrameDataPercentile5Ms();

    double getExternalFilterProcessedFrameDataPercentile50Ms();

    double getExternalFilterProcessedFrameDataPercentile95Ms();

    double getExternalFilterProcessedFrameConfigAvgMs();

    double getExternalFilterProcessedFrameConfigPercentile5Ms();

    double getExternalFilterProcessedFrameConfigPercentile50Ms();

    double getExternalFilterProcessedFrameConfigPercentile95Ms();

    double getExternalFilterRawAvgMs();

    double getExternalFilterRawPercentile5Ms();

    double getExternalFilterRawPercentile50Ms();

    double getExternalFilterRawPercentile95Ms();

    double getMvFilterAvgMs();

    double getMvFilterPercentile5Ms();

    double getMvFilterPercentile50Ms();

    double getMvFilterPercentile95Ms();

    double getWesterosFilterAvgMs();

    double getWesterosFilterPercentile5Ms();

    double getWesterosFilterPercentile50Ms();

    double getWesterosFilterPercentile95Ms();

    /**
     * Returns the same figures as a String-keyed map with Object values.
     */
    Map<String, Object> serializeToMap();
}
