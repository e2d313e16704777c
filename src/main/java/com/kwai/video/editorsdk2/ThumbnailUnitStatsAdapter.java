/*
 * Adapts one EditorSdk2.PrivateThumbnailStatsUnit record to ThumbnailUnitStats. Timing values are
 * truncated to four decimal places, and size, decoder and cache fields are returned as stored.
 * serializeToMap copies them into a flat map and joins the decoder type and codec name into one
 * value.
 */
package com.kwai.video.editorsdk2;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

class ThumbnailUnitStatsAdapter implements ThumbnailUnitStats {
    private EditorSdk2.PrivateThumbnailStatsUnit unitStats;

    ThumbnailUnitStatsAdapter(EditorSdk2.PrivateThumbnailStatsUnit thumbnailStats) {
        this.unitStats = thumbnailStats;
    }

    @Override
    public double getThumbnailAvgMs() {
        // Uses the same truncation as the renderer stats: the exact double is cut toward zero at
        // four decimals, so 7.891234 reads as 7.8912.
        return new BigDecimal(unitStats.averageMs).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getThumbnailPercentile5Ms() {
        return new BigDecimal(unitStats.percentile5).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getThumbnailPercentile50Ms() {
        return new BigDecimal(unitStats.percentile50).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getThumbnailPercentile95Ms() {
        return new BigDecimal(unitStats.percentile95).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public int getWidth() {
        return unitStats.width;
    }

    @Override
    public int getHeight() {
        return unitStats.height;
    }

    @Override
    public String getDecoderType() {
        return unitStats.decoderType;
    }

    @Override
    public String getCodecName() {
        return unitStats.codecName;
    }

    @Override
    public String getDecoderConfig() {
        return unitStats.decoderConfig;
    }

    @Override
    public boolean isCacheOn() {
        return unitStats.cacheOn;
    }

    @Override
    public Map<String, Object> serializeToMap() {
        // A null record yields a null map rather than an empty one. The getters have no such check
        // and need a non-null record.
        if (unitStats == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("thumbnail_avg_ms", getThumbnailAvgMs());
        map.put("thumbnail_percentile_5_ms", getThumbnailPercentile5Ms());
        map.put("thumbnail_percentile_50_ms", getThumbnailPercentile50Ms());
        map.put("thumbnail_percentile_95_ms", getThumbnailPercentile95Ms());
        map.put("width", getWidth());
        map.put("height", getHeight());
        // String concatenation joins the two parts with an underscore, so type A and codec B give
        // A_B, and a null part appears as the text null.
        map.put("decoder_type", getDecoderType() + "_" + getCodecName());
        map.put("decoder_config", getDecoderConfig());
        map.put("cache_on", isCacheOn());
        return map;
    }
}
