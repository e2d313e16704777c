// Stand-in for the VPC FaceColor skin-smoother GL filter (com.viktorpih.VPCFiltersPlatform), which
// is not public. It keeps its settings and draws nothing: frames pass through unsmoothed.
package com.viktorpih.VPCFiltersPlatform.android.FaceColorFilter;

import java.nio.FloatBuffer;

public class FCSkinSmootherFilter {
    private float bright;
    private float soften;
    private float quality;

    public void setBright(float bright) {
        this.bright = bright;
    }

    public void setSoften(float soften) {
        this.soften = soften;
    }

    public void setQuality(float quality) {
        this.quality = quality;
    }

    public void loadLookupFromPath(String path) {
    }

    public void onInit() {
    }

    public void onOutputSizeChanged(int width, int height) {
    }

    public void onDraw(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
    }

    public void onDestroy() {
    }
}
