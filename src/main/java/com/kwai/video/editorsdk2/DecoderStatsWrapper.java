/*
 * Adapts a decoder statistics message to the export and preview decoder stats interfaces, reading
 * each value straight from the wrapped message on every call. Millisecond timing values are
 * truncated to four decimal places, and serializeToMap gathers every getter into a flat map of
 * snake_case keys for reporting.
 */
package com.kwai.video.editorsdk2;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

class DecoderStatsWrapper implements ExportTaskDecoderStats, PreviewPlayerDecoderStats {
    private EditorSdk2.PrivateDecoderStats stats;

    DecoderStatsWrapper(EditorSdk2.PrivateDecoderStats stats) {
        this.stats = stats;
    }

    /**
     * Truncates toward zero at four decimal places via BigDecimal ROUND_DOWN rather than rounding,
     * so 12.34567 becomes 12.3456 and -1.23459 becomes -1.2345; the three percentile getters below
     * do the same.
     */
    @Override
    public double getDecoderAvgMs() {
        return new BigDecimal(stats.averageMs).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getDecoderPercentile5Ms() {
        return new BigDecimal(stats.percentile5).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getDecoderPercentile50Ms() {
        return new BigDecimal(stats.percentile50).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getDecoderPercentile95Ms() {
        return new BigDecimal(stats.percentile95).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public int getWidth() {
        return stats.width;
    }

    @Override
    public int getHeight() {
        return stats.height;
    }

    @Override
    public int getTimeIndex() {
        return stats.timeIndex;
    }

    /**
     * Frame rate and the seek cost values from here on are passed through unchanged, without the
     * four-place truncation.
     */
    @Override
    public double getFrameRate() {
        return stats.frameRate;
    }

    @Override
    public String getDecoderType() {
        return stats.decoderType;
    }

    @Override
    public String getCodecName() {
        return stats.codecName;
    }

    @Override
    public double getAverageSeekCostMs() {
        return stats.averageSeekCostMs;
    }

    @Override
    public double getSeekCostP5Ms() {
        return stats.seekCostMs5;
    }

    @Override
    public double getSeekCostP50Ms() {
        return stats.seekCostMs50;
    }

    @Override
    public double getSeekCostP95Ms() {
        return stats.seekCostMs95;
    }

    @Override
    public int getSeekCount() {
        return stats.seekCount;
    }

    @Override
    public String getDecoderConfig() {
        return stats.decoderConfig;
    }

    @Override
    public boolean isFieldContent() {
        return stats.isFieldContent;
    }

    @Override
    public int getAverageIdrInterval() {
        return stats.averageIdrInterval;
    }

    /**
     * Builds a new HashMap on each call from the getters, so the timing entries hold their
     * truncated values; the two string getters are merged into one entry.
     */
    @Override
    public Map<String, Object> serializeToMap() {
        Map<String, Object> decoderStats = new HashMap<>();
        decoderStats.put("decoder_avg_ms", getDecoderAvgMs());
        decoderStats.put("decoder_percentile_5_ms", getDecoderPercentile5Ms());
        decoderStats.put("decoder_percentile_50_ms", getDecoderPercentile50Ms());
        decoderStats.put("decoder_percentile_95_ms", getDecoderPercentile95Ms());
        decoderStats.put("width", getWidth());
        decoderStats.put("height", getHeight());
        decoderStats.put("time_index", getTimeIndex());
        decoderStats.put("frame_rate", getFrameRate());
        // Joins type and codec with an underscore, so a decoder type hw and codec h264 give
        // hw_h264; a null part appears as the text null.
        decoderStats.put("decoder_type", getDecoderType() + "_" + getCodecName());
        decoderStats.put("average_seek_cost_ms", getAverageSeekCostMs());
        decoderStats.put("seek_cost_ms_5", getSeekCostP5Ms());
        decoderStats.put("seek_cost_ms_50", getSeekCostP50Ms());
        decoderStats.put("seek_cost_ms_95", getSeekCostP95Ms());
        decoderStats.put("seek_count", getSeekCount());
        decoderStats.put("decoder_config", getDecoderConfig());
        decoderStats.put("is_field_content", isFieldContent());
        decoderStats.put("average_idr_interval", getAverageIdrInterval());
        return decoderStats;
    }
}
