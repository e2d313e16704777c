/*
 * Statistics of the thumbnail generator, one entry per unit.
 */
package com.kwai.video.editorsdk2;

import java.util.List;
import java.util.Map;

public interface ThumbnailStatsInfo {
    List<ThumbnailUnitStats> getThumbnailStats();

    Map<String, Object> serializeToMap();
}
