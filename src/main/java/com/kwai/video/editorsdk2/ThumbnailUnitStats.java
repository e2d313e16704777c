/*
 * Decoder statistics of one thumbnail generation unit.
 */
package com.kwai.video.editorsdk2;

import java.util.Map;

/**
 * Declares only getters and serializeToMap; timing is given as an average and three percentiles,
 * all doubles.
 */
public interface ThumbnailUnitStats {
    double getThumbnailAvgMs();

    double getThumbnailPercentile5Ms();

    double getThumbnailPercentile50Ms();

    double getThumbnailPercentile95Ms();

    int getWidth();

    int getHeight();

    String getDecoderType();

    String getCodecName();

    String getDecoderConfig();

    boolean isCacheOn();

    /**
     * Map values are typed Object and need a cast.
     */
    Map<String, Object> serializeToMap();
}
