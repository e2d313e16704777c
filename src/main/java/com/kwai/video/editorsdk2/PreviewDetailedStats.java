/*
 * Bundles the preview player's decoder and render statistics lists and turns them into a nested
 * map for reporting. serializeToMap asks each entry to serialize itself, in list order, and adds
 * the SDK version string.
 */
package com.kwai.video.editorsdk2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class PreviewDetailedStats implements PreviewPlayerDetailedStats {
    private List<PreviewPlayerDecoderStats> decoderStats;
    private List<PreviewPlayerRenderStats> renderStats;

    /**
     * Stores the given lists as they are, so later changes by the caller show through the getters.
     */
    PreviewDetailedStats(
            List<PreviewPlayerDecoderStats> decoderStats,
            List<PreviewPlayerRenderStats> renderStats) {
        this.decoderStats = decoderStats;
        this.renderStats = renderStats;
    }

    public List<PreviewPlayerDecoderStats> getDecoderStats() {
        return decoderStats;
    }

    public List<PreviewPlayerRenderStats> getRenderStats() {
        return renderStats;
    }

    /**
     * Read from EditorSdk2Utils on every call, not from anything stored in this object.
     */
    public String getEditorSDKVersion() {
        return EditorSdk2Utils.getSDKVersion();
    }

    /**
     * Produces a map with three keys: "decoder_stats" and "render_stats", each a list of per-entry
     * maps in list order, and "editor_sdk_version". Both lists must be non-null, and empty lists
     * give empty arrays.
     */
    public Map<String, Object> serializeToMap() {
        Map<String, Object> res = new HashMap<String, Object>();

        List<PreviewPlayerDecoderStats> decoders = this.getDecoderStats();
        List<Map<String, Object>> decoderList = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < decoders.size(); ++i) {
            decoderList.add(decoders.get(i).serializeToMap());
        }
        res.put("decoder_stats", decoderList);

        List<PreviewPlayerRenderStats> renders = this.getRenderStats();
        List<Map<String, Object>> renderList = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < renders.size(); ++i) {
            renderList.add(renders.get(i).serializeToMap());
        }
        res.put("render_stats", renderList);

        res.put("editor_sdk_version", this.getEditorSDKVersion());

        return res;
    }
}
