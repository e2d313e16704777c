/*
 * Copies the per-texture widths and heights out of a native filter request into two parallel
 * lists, so index i in both lists describes the same texture.
 */
package com.kwai.video.editorsdk2;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

import java.util.ArrayList;
import java.util.List;

public class FilterFrameSizes implements ExternalFilterFrameInfo {

    // 可以保证宽高对应, widths[0] 和 heights[0] 对应同一个纹理

    private List<Integer> frameWidths = new ArrayList<Integer>();

    private List<Integer> frameHeights = new ArrayList<Integer>();

    @Override
    public List<Integer> getFrameWidth() {
        return  frameWidths;
    }

    @Override
    public List<Integer> getFrameHeight() {
        return frameHeights;
    }

    FilterFrameSizes() {
    }

    /**
     * The loop is driven by request.widths.length, so heights must have at least as many entries,
     * or the indexing throws. Empty arrays give two empty lists.
     */
    public static FilterFrameSizes fromRequest (EditorSdk2.ExternalFilterRequest request) {
        FilterFrameSizes res = new FilterFrameSizes();
        for(int i=0; i<request.widths.length; i++) {
            res.frameWidths.add(request.widths[i]);
            res.frameHeights.add(request.heights[i]);
        }

        return res;
    }
}
