/*
 * Wraps a list of realtime statistics snapshots and renders them as a JSON string with Gson, under
 * one "editor_qos_stats" key.
 */
package com.kwai.video.editorsdk2;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreviewQosInfo implements PreviewPlayerQosInfo {

    private List<PreviewPlayerRealtimeStatsInfo> realtimeStats;

    PreviewQosInfo(List<PreviewPlayerRealtimeStatsInfo> stats) {
        realtimeStats = stats;
    }

    @Override
    public List<PreviewPlayerRealtimeStatsInfo> getRealtimeStats() {
        return realtimeStats;
    }

    @Override
    public String getJson() {
        // An empty list yields an empty string rather than a JSON object, so callers get ""
        // instead of a map with an empty array.
        if (realtimeStats.isEmpty() == true) {
            return "";
        }

        Map<String, Object> qos_map = new HashMap<String, Object>();
        List<Map<String, Object>> qos_list = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < realtimeStats.size(); i += 1) {
            // Each snapshot's own map is added in list order, so the JSON array keeps the order in
            // which stats were collected.
            Map<String, Object> stats = realtimeStats.get(i).serializeToMap();
            qos_list.add(stats);
        }
        qos_map.put("editor_qos_stats", qos_list);

        return new Gson().toJson(qos_map);
    }
}
