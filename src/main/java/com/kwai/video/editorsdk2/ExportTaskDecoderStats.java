/*
 * Decoder statistics of one export task, one entry per decoded track.
 */
package com.kwai.video.editorsdk2;

import java.util.Map;

/**
 * Declares only getters and serializeToMap, so nothing in this type changes a figure; timings come
 * as doubles, sizes and counts as ints.
 */
public interface ExportTaskDecoderStats {
    double getDecoderAvgMs();

    double getDecoderPercentile5Ms();

    double getDecoderPercentile50Ms();

    double getDecoderPercentile95Ms();

    int getWidth();

    int getHeight();

    int getTimeIndex();

    double getFrameRate();

    String getDecoderType();

    String getCodecName();

    double getAverageSeekCostMs();

    double getSeekCostP5Ms();

    double getSeekCostP50Ms();

    double getSeekCostP95Ms();

    int getSeekCount();

    String getDecoderConfig();

    boolean isFieldContent();

    int getAverageIdrInterval();

    /**
     * Values are typed Object, so each one must be type-checked before casting.
     */
    Map<String, Object> serializeToMap();
}
