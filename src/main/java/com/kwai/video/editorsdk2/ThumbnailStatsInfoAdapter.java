/*
 * Wraps a list of per-unit thumbnail stats and serializes it as a map whose single key,
 * thumbnail_stats, holds each unit's own serialized map in list order.
 */
package com.kwai.video.editorsdk2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ThumbnailStatsInfoAdapter implements ThumbnailStatsInfo {
    private List<ThumbnailUnitStats> thumbnailStats;

    ThumbnailStatsInfoAdapter(List<ThumbnailUnitStats> thumbnailStats) {
        // Kept by reference. A null list makes serializeToMap throw, and an empty list yields an
        // empty thumbnail_stats list.
        this.thumbnailStats = thumbnailStats;
    }

    @Override
    public List<ThumbnailUnitStats> getThumbnailStats() {
        return this.thumbnailStats;
    }

    @Override
    public Map<String, Object> serializeToMap() {
        List<ThumbnailUnitStats> thumbnailStats = getThumbnailStats();
        Map<String, Object> map = new HashMap<>();
        List<Map<String, Object>> mapList = new ArrayList<>();
        for (int count = 0; count < thumbnailStats.size(); count++) {
            // A unit whose serializeToMap returns null adds a null entry, which keeps positions
            // aligned with the input list.
            mapList.add(thumbnailStats.get(count).serializeToMap());
        }
        map.put("thumbnail_stats", mapList);
        return map;
    }
}
