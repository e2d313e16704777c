/*
 * One request to an external filter: who asks, render time and stage, target and the frames.
 */
package com.kwai.video.editorsdk2;

import java.util.List;

public interface ExternalFilterRequest {
    ExternalFilterRequestType getRendererId();

    double getRenderPos();

    int getTargetFbo();

    ExternalRequestRenderStage getRenderStage();

    boolean isFirstRequestAfterSeek();

    List<ExternalFilterFrameData> getFrameData();

    List<ExternalAnimatedSubAssetData> getAnimatedSubAssetData();
}
