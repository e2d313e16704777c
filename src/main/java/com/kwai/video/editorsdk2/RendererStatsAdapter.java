/*
 * Adapts one EditorSdk2.PrivateRendererStats record to both the export and the preview
 * render-stats interfaces. Timing values come back as doubles truncated to four decimal places,
 * and counts and sizes come back as plain ints. The adapter holds a single reference to the record
 * and reads it on every call, so each getter reflects what the record holds at that moment.
 * Getters that read an optional cost sub-record return 0 when that sub-record is null.
 * serializeToMap turns the getters into a flat map: the core render fields are always written, and
 * each optional cost group is written only when its average is above zero.
 */
package com.kwai.video.editorsdk2;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

class RendererStatsAdapter implements ExportTaskRenderStats, PreviewPlayerRenderStats {
    /**
     * Must be non-null, because every getter dereferences it without a check and a null record
     * would make the first call throw a NullPointerException. Only the nested cost sub-records are
     * tested for null.
     */
    private EditorSdk2.PrivateRendererStats rendererStats;

    RendererStatsAdapter(EditorSdk2.PrivateRendererStats stats) {
        this.rendererStats = stats;
    }

    @Override
    public double getRenderAvgMs() {
        // new BigDecimal(double) takes the exact binary value of the input, and setScale(4,
        // ROUND_DOWN) cuts it toward zero at four decimals instead of rounding. For example
        // 12.345678 becomes 12.3456 and -1.23456 becomes -1.2345. Because the exact binary value
        // is used, 2.3, stored as 2.29999999999999982..., yields 2.2999. A NaN or infinite input
        // makes the BigDecimal constructor throw NumberFormatException.
        return new BigDecimal(rendererStats.totalAverageMs).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getRenderPercentile5Ms() {
        return new BigDecimal(rendererStats.percentile5).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getRenderPercentile50Ms() {
        return new BigDecimal(rendererStats.percentile50).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getRenderPercentile95Ms() {
        return new BigDecimal(rendererStats.percentile95).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public int getRenderWidth() {
        // Width, height, flags and the frame, cache and waiting counts are returned exactly as
        // stored, with no scaling and no null fallback of their own.
        return rendererStats.renderWidth;
    }

    @Override
    public int getRenderHeight() {
        return rendererStats.renderHeight;
    }

    @Override
    public int getProjectWidth() {
        return rendererStats.projectWidth;
    }

    @Override
    public int getProjectHeight() {
        return rendererStats.projectHeight;
    }

    @Override
    public int getRenderModuleFlags() {
        return rendererStats.renderModuleFlags;
    }

    @Override
    public double getFirstFrameRenderMs() {
        // First-frame time gets the same four-decimal truncation as the average and the
        // percentiles, unlike the waiting and stats durations further down.
        return new BigDecimal(rendererStats.firstFrameRenderMs).setScale(4,
                BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public int getRenderFrameCount() {
        return rendererStats.renderFrameCount;
    }

    @Override
    public int getDroppedFrameCount() {
        return rendererStats.droppedFrameCount;
    }

    @Override
    public double getDistinctFrameCountPerSec() {
        // Returned as stored, with no truncation, so full double precision reaches serializeToMap.
        // The same holds for getWaitingDurationMs and getStatsDurationMs.
        return rendererStats.distinctFrameCountPerSec;
    }

    @Override
    public int getSeekCacheHit() {
        return rendererStats.seekCacheHit;
    }

    @Override
    public int getSeekCacheMiss() {
        return rendererStats.seekCacheMiss;
    }

    @Override
    public int getWaitingCount() {
        return rendererStats.waitingCount;
    }

    @Override
    public double getWaitingDurationMs() {
        return rendererStats.waitingDurationMs;
    }

    @Override
    public double getStatsDurationMs() {
        return rendererStats.statsDurationMs;
    }

    @Override
    public double getExternalFilterAvgMs() {
        // externalFilterCost is optional. When it is null, this getter and the three percentile
        // getters of the same group return 0, and serializeToMap reads that as the signal to leave
        // the whole group out. The same null-to-zero pattern repeats for every cost group below.
        if (rendererStats.externalFilterCost == null) {
            return 0;
        }
        // Inside a cost sub-record the percentile fields carry an Ms suffix, such as
        // percentile5Ms, while the top-level record uses percentile5 without it.
        return new BigDecimal(rendererStats.externalFilterCost.averageMs).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getExternalFilterPercentile5Ms() {
        if (rendererStats.externalFilterCost == null) {
            return 0;
        }
        return new BigDecimal(rendererStats.externalFilterCost.percentile5Ms).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getExternalFilterPercentile50Ms() {
        if (rendererStats.externalFilterCost == null) {
            return 0;
        }
        return new BigDecimal(rendererStats.externalFilterCost.percentile50Ms).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getExternalFilterPercentile95Ms() {
        if (rendererStats.externalFilterCost == null) {
            return 0;
        }
        return new BigDecimal(rendererStats.externalFilterCost.percentile95Ms).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getExternalFilterOriginalFrameDataAvgMs() {
        // Group read from externalFilterOriginalFrameDataCost and serialized under keys that start
        // with external_filter_original_frame_data_.
        if (rendererStats.externalFilterOriginalFrameDataCost == null) {
            return 0;
        }
        return new BigDecimal(rendererStats.externalFilterOriginalFrameDataCost.averageMs).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getExternalFilterOriginalFrameDataPercentile5Ms() {
        if (rendererStats.externalFilterOriginalFrameDataCost == null) {
            return 0;
        }
        return new BigDecimal(rendererStats.externalFilterOriginalFrameDataCost.percentile5Ms).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getExternalFilterOriginalFrameDataPercentile50Ms() {
        if (rendererStats.externalFilterOriginalFrameDataCost == null) {
            return 0;
        }
        return new BigDecimal(rendererStats.externalFilterOriginalFrameDataCost.percentile50Ms).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getExternalFilterOriginalFrameDataPercentile95Ms() {
        if (rendererStats.externalFilterOriginalFrameDataCost == null) {
            return 0;
        }
        return new BigDecimal(rendererStats.externalFilterOriginalFrameDataCost.percentile95Ms).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getExternalFilterOriginalFrameConfigAvgMs() {
        // Group read from externalFilterOriginalFrameConfigCost and serialized under keys that
        // start with external_filter_original_frame_config_.
        if (rendererStats.externalFilterOriginalFrameConfigCost == null) {
            return 0;
        }
        return new BigDecimal(rendererStats.externalFilterOriginalFrameConfigCost.averageMs).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getExternalFilterOriginalFrameConfigPercentile5Ms() {
        if (rendererStats.externalFilterOriginalFrameConfigCost == null) {
            return 0;
        }
        return new BigDecimal(rendererStats.externalFilterOriginalFrameConfigCost.percentile5Ms).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getExternalFilterOriginalFrameConfigPercentile50Ms() {
        if (rendererStats.externalFilterOriginalFrameConfigCost == null) {
            return 0;
        }
        return new BigDecimal(rendererStats.externalFilterOriginalFrameConfigCost.percentile50Ms).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getExternalFilterOriginalFrameConfigPercentile95Ms() {
        if (rendererStats.externalFilterOriginalFrameConfigCost == null) {
            return 0;
        }
        return new BigDecimal(rendererStats.externalFilterOriginalFrameConfigCost.percentile95Ms).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getExternalFilterProcessedFrameDataAvgMs() {
        // Group read from externalFilterProcessedFrameDataCost and serialized under keys that
        // start with external_filter_processed_frame_data_.
        if (rendererStats.externalFilterProcessedFrameDataCost == null) {
            return 0;
        }
        return new BigDecimal(rendererStats.externalFilterProcessedFrameDataCost.averageMs).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getExternalFilterProcessedFrameDataPercentile5Ms() {
        if (rendererStats.externalFilterProcessedFrameDataCost == null) {
            return 0;
        }
        return new BigDecimal(rendererStats.externalFilterProcessedFrameDataCost.percentile5Ms).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getExternalFilterProcessedFrameDataPercentile50Ms() {
        if (rendererStats.externalFilterProcessedFrameDataCost == null) {
            return 0;
        }
        return new BigDecimal(rendererStats.externalFilterProcessedFrameDataCost.percentile50Ms).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getExternalFilterProcessedFrameDataPercentile95Ms() {
        if (rendererStats.externalFilterProcessedFrameDataCost == null) {
            return 0;
        }
        return new BigDecimal(rendererStats.externalFilterProcessedFrameDataCost.percentile95Ms).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getExternalFilterProcessedFrameConfigAvgMs() {
        // Group read from externalFilterProcessedFrameConfigCost and serialized under keys that
        // start with external_filter_processed_frame_config_.
        if (rendererStats.externalFilterProcessedFrameConfigCost == null) {
            return 0;
        }
        return new BigDecimal(rendererStats.externalFilterProcessedFrameConfigCost.averageMs).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getExternalFilterProcessedFrameConfigPercentile5Ms() {
        if (rendererStats.externalFilterProcessedFrameConfigCost == null) {
            return 0;
        }
        return new BigDecimal(rendererStats.externalFilterProcessedFrameConfigCost.percentile5Ms).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getExternalFilterProcessedFrameConfigPercentile50Ms() {
        if (rendererStats.externalFilterProcessedFrameConfigCost == null) {
            return 0;
        }
        return new BigDecimal(rendererStats.externalFilterProcessedFrameConfigCost.percentile50Ms).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getExternalFilterProcessedFrameConfigPercentile95Ms() {
        if (rendererStats.externalFilterProcessedFrameConfigCost == null) {
            return 0;
        }
        return new BigDecimal(rendererStats.externalFilterProcessedFrameConfigCost.percentile95Ms).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getExternalFilterRawAvgMs() {
        // Group read from externalFilterRawCost and serialized under keys that start with
        // external_filter_raw_.
        if (rendererStats.externalFilterRawCost == null) {
            return 0;
        }
        return new BigDecimal(rendererStats.externalFilterRawCost.averageMs).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getExternalFilterRawPercentile5Ms() {
        if (rendererStats.externalFilterRawCost == null) {
            return 0;
        }
        return new BigDecimal(rendererStats.externalFilterRawCost.percentile5Ms).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getExternalFilterRawPercentile50Ms() {
        if (rendererStats.externalFilterRawCost == null) {
            return 0;
        }
        return new BigDecimal(rendererStats.externalFilterRawCost.percentile50Ms).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getExternalFilterRawPercentile95Ms() {
        if (rendererStats.externalFilterRawCost == null) {
            return 0;
        }
        return new BigDecimal(rendererStats.externalFilterRawCost.percentile95Ms).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getMvFilterAvgMs() {
        // Group read from mvCost and serialized under keys that start with mv_filter_, even though
        // the field name does not contain filter.
        if (rendererStats.mvCost == null) {
            return 0;
        }
        return new BigDecimal(rendererStats.mvCost.averageMs).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getMvFilterPercentile5Ms() {
        if (rendererStats.mvCost == null) {
            return 0;
        }
        return new BigDecimal(rendererStats.mvCost.percentile5Ms).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getMvFilterPercentile50Ms() {
        if (rendererStats.mvCost == null) {
            return 0;
        }
        return new BigDecimal(rendererStats.mvCost.percentile50Ms).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getMvFilterPercentile95Ms() {
        if (rendererStats.mvCost == null) {
            return 0;
        }
        return new BigDecimal(rendererStats.mvCost.percentile95Ms).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getWesterosFilterAvgMs() {
        // Group read from westerosFilterCost and serialized under keys that start with
        // westeros_filter_. It is the last group that serializeToMap checks.
        if (rendererStats.westerosFilterCost == null) {
            return 0;
        }
        return new BigDecimal(rendererStats.westerosFilterCost.averageMs).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getWesterosFilterPercentile5Ms() {
        if (rendererStats.westerosFilterCost == null) {
            return 0;
        }
        return new BigDecimal(rendererStats.westerosFilterCost.percentile5Ms).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getWesterosFilterPercentile50Ms() {
        if (rendererStats.westerosFilterCost == null) {
            return 0;
        }
        return new BigDecimal(rendererStats.westerosFilterCost.percentile50Ms).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getWesterosFilterPercentile95Ms() {
        if (rendererStats.westerosFilterCost == null) {
            return 0;
        }
        return new BigDecimal(rendererStats.westerosFilterCost.percentile95Ms).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public Map<String, Object> serializeToMap() {
        // Builds a new HashMap on each call, so key order is not kept. Every value comes from
        // calling the getter again, which means each optional group calls its average getter
        // twice: once for the check and once for the stored value.
        Map<String, Object> map = new HashMap<>();
        // The eighteen core entries below are always written, even when their values are 0, so
        // consumers can rely on these keys being present.
        map.put("render_avg_ms", getRenderAvgMs());
        map.put("first_frame_render_ms", getFirstFrameRenderMs());
        // Core percentile keys use the long form render_percentile_5_ms, while the optional groups
        // further down use the short form _p5_ms.
        map.put("render_percentile_5_ms", getRenderPercentile5Ms());
        map.put("render_percentile_50_ms", getRenderPercentile50Ms());
        map.put("render_percentile_95_ms", getRenderPercentile95Ms());
        map.put("render_width", getRenderWidth());
        map.put("render_height", getRenderHeight());
        map.put("project_width", getProjectWidth());
        map.put("project_height", getProjectHeight());
        map.put("render_module_flags", getRenderModuleFlags());
        map.put("render_frame_count", getRenderFrameCount());
        map.put("dropped_frame_count", getDroppedFrameCount());
        // This entry, waiting_duration_ms and stats_duration_ms hold untruncated values, unlike
        // the other millisecond entries.
        map.put("distinct_frame_count_per_sec", getDistinctFrameCountPerSec());
        map.put("seek_cache_hit", getSeekCacheHit());
        map.put("seek_cache_miss", getSeekCacheMiss());
        map.put("waiting_count", getWaitingCount());
        map.put("waiting_duration_ms", getWaitingDurationMs());
        map.put("stats_duration_ms", getStatsDurationMs());
        // A group is written only when its truncated average is strictly positive. A null
        // sub-record gives 0, and so does a tiny average such as 0.00004 ms, which truncates to
        // 0.0; in both cases all four keys are dropped. A group with average 0.5 and p5 0.0 is
        // written in full, because only the average is tested.
        if (getExternalFilterAvgMs() > 0) {
            map.put("external_filter_avg_ms", getExternalFilterAvgMs());
            map.put("external_filter_p5_ms", getExternalFilterPercentile5Ms());
            map.put("external_filter_p50_ms", getExternalFilterPercentile50Ms());
            map.put("external_filter_p95_ms", getExternalFilterPercentile95Ms());
        }
        // Each of the following groups repeats the same test on its own average, so groups appear
        // or disappear independently of one another.
        if (getExternalFilterOriginalFrameDataAvgMs() > 0) {
            map.put("external_filter_original_frame_data_avg_ms", getExternalFilterOriginalFrameDataAvgMs());
            map.put("external_filter_original_frame_data_p5_ms", getExternalFilterOriginalFrameDataPercentile5Ms());
            map.put("external_filter_original_frame_data_p50_ms", getExternalFilterOriginalFrameDataPercentile50Ms());
            map.put("external_filter_original_frame_data_p95_ms", getExternalFilterOriginalFrameDataPercentile95Ms());
        }
        if (getExternalFilterOriginalFrameConfigAvgMs() > 0) {
            map.put("external_filter_original_frame_config_avg_ms", getExternalFilterOriginalFrameConfigAvgMs());
            map.put("external_filter_original_frame_config_p5_ms", getExternalFilterOriginalFrameConfigPercentile5Ms());
            map.put("external_filter_original_frame_config_p50_ms", getExternalFilterOriginalFrameConfigPercentile50Ms());
            map.put("external_filter_original_frame_config_p95_ms", getExternalFilterOriginalFrameConfigPercentile95Ms());
        }
        if (getExternalFilterProcessedFrameDataAvgMs() > 0) {
            map.put("external_filter_processed_frame_data_avg_ms", getExternalFilterProcessedFrameDataAvgMs());
            map.put("external_filter_processed_frame_data_p5_ms", getExternalFilterProcessedFrameDataPercentile5Ms());
            map.put("external_filter_processed_frame_data_p50_ms", getExternalFilterProcessedFrameDataPercentile50Ms());
            map.put("external_filter_processed_frame_data_p95_ms", getExternalFilterProcessedFrameDataPercentile95Ms());
        }
        if (getExternalFilterProcessedFrameConfigAvgMs() > 0) {
            map.put("external_filter_processed_frame_config_avg_ms", getExternalFilterProcessedFrameConfigAvgMs());
            map.put("external_filter_processed_frame_config_p5_ms", getExternalFilterProcessedFrameConfigPercentile5Ms());
            map.put("external_filter_processed_frame_config_p50_ms", getExternalFilterProcessedFrameConfigPercentile50Ms());
            map.put("external_filter_processed_frame_config_p95_ms", getExternalFilterProcessedFrameConfigPercentile95Ms());
        }
        if (getExternalFilterRawAvgMs() > 0) {
            map.put("external_filter_raw_avg_ms", getExternalFilterRawAvgMs());
            map.put("external_filter_raw_p5_ms", getExternalFilterRawPercentile5Ms());
            map.put("external_filter_raw_p50_ms", getExternalFilterRawPercentile50Ms());
            map.put("external_filter_raw_p95_ms", getExternalFilterRawPercentile95Ms());
        }
        if (getMvFilterAvgMs() > 0) {
            map.put("mv_filter_avg_ms", getMvFilterAvgMs());
            map.put("mv_filter_p5_ms", getMvFilterPercentile5Ms());
            map.put("mv_filter_p50_ms", getMvFilterPercentile50Ms());
            map.put("mv_filter_p95_ms", getMvFilterPercentile95Ms());
        }
        if (getWesterosFilterAvgMs() > 0) {
            map.put("westeros_filter_avg_ms", getWesterosFilterAvgMs());
            map.put("westeros_filter_p5_ms", getWesterosFilterPercentile5Ms());
            map.put("westeros_filter_p50_ms", getWesterosFilterPercentile50Ms());
            map.put("westeros_filter_p95_ms", getWesterosFilterPercentile95Ms());
        }
        // The returned map is not linked to the adapter, so later changes to it do not affect the
        // stats.
        return map;
    }
}
