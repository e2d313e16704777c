/*
 * One frame of an external filter request: its texture, size, track timing and CPU copy.
 */
package com.kwai.video.editorsdk2;

public interface ExternalFilterFrameData {
    int getTargetFbo();

    int getTexture();

    double getTextureOriginalPts();

    int getTextureWidth();

    int getTextureHeight();

    int getTrackIndex();

    double getTrackStartRenderPos();

    double getTrackRenderPosDuration();

    FrameCpuData getFrameCpuData();
}
