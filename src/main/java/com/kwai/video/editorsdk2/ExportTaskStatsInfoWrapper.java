/*
 * Combines one export task's summary stats with per-decoder and per-render stats lists and nests
 * them for reporting. serializeToMap starts from the summary unit's own map, adds the two lists of
 * per-item maps and the SDK version, then wraps everything under a single export_task_stat key.
 */
package com.kwai.video.editorsdk2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ExportTaskStatsInfoWrapper implements ExportTaskStatsInfo {

    private ExportTaskStatsUnit statsUnit;
    private List<ExportTaskDecoderStats> decoderStats;
    private List<ExportTaskRenderStats> renderStats;

    ExportTaskStatsInfoWrapper(ExportTaskStatsUnit statsUnit, List<ExportTaskDecoderStats> decoderStats, List<ExportTaskRenderStats> renderStats) {
        this.statsUnit = statsUnit;
        this.decoderStats = decoderStats;
        this.renderStats = renderStats;
    }

    @Override
    public ExportTaskStatsUnit getExportTaskStatsUnit() {
        return statsUnit;
    }

    @Override
    public List<ExportTaskDecoderStats> getDecoderStats() {
        return decoderStats;
    }

    @Override
    public List<ExportTaskRenderStats> getRenderStats() {
        return renderStats;
    }

    /**
     * Looked up on each call rather than stored with the stats.
     */
    @Override
    public String getEditorSDKVersion() {
        return EditorSdk2Utils.getSDKVersion();
    }

    @Override
    public Map<String, Object> serializeToMap() {

        // The unit's map is added to in place and becomes the inner map of the result.
        Map<String, Object> exportMap = getExportTaskStatsUnit().serializeToMap();

        {
            List<ExportTaskDecoderStats> decoderList = getDecoderStats();
            // A null list leaves the key out entirely, while an empty list still yields an empty
            // decoder_stats list; render stats below follow the same rule.
            if (decoderList != null) {
                List<Map<String, Object>> decoderStats = new ArrayList<>();
                for (int index = 0; index < decoderList.size(); index++) {
                    decoderStats.add(decoderList.get(index).serializeToMap());
                }
                exportMap.put("decoder_stats", decoderStats);
            }
        }

        {
            List<ExportTaskRenderStats> renderList = getRenderStats();
            if (renderList != null) {
                List<Map<String, Object>> renderStats = new ArrayList<>();
                for (int index = 0; index < renderList.size(); index++) {
                    renderStats.add(renderList.get(index).serializeToMap());
                }
                exportMap.put("render_stats", renderStats);
            }
        }


        exportMap.put("editor_sdk_version", getEditorSDKVersion());

        // The result has exactly one entry, so callers read everything through export_task_stat.
        Map<String, Object> result = new HashMap<>();
        result.put("export_task_stat", exportMap);

        return result;
    }
}
