/*
 * Timing and output figures of one export task.
 */
package com.kwai.video.editorsdk2;

import java.util.Map;

/**
 * Declares only getters and serializeToMap; costs and rates are doubles, the export size and the
 * counters are ints, and the format and encoder names are strings.
 */
public interface ExportTaskStatsUnit {
    double getTotalCostSec();

    double getStartupCostSec();

    double getEncodeCostSec();

    double getDecodeCostSec();

    double getRenderCostSec();

    double getExportDurationSec();

    double getExportFps();

    double getExportVideoBitrate();

    String getExportFormat();

    int getExportWidth();

    int getExportHeight();

    boolean isSkipTranscode();

    boolean isRenderPassthrough();

    String getEncoderType();

    String getEncoderCodec();

    double getAudioPreProcessSec();

    double getFmp4WriteFileSec();

    double getFmp4RemuxSec();

    int getDroppedFrameCount();

    double getPsnr();

    /**
     * Reported as a boolean separate from getIntraCost and getInterCost, so a caller can check it
     * before relying on those two values.
     */
    boolean hasInterIntraCost();

    double getIntraCost();

    double getInterCost();

    boolean isReTranscode();

    boolean isKwaiPhotoMovie();

    double getIntercostThreshold();

    int getResetEncoder();

    /**
     * Values in the map are typed Object and need a cast.
     */
    Map<String, Object> serializeToMap();
}
