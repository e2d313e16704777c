/*
 * Render stage of an external filter request, numbered from 0 as EditorSdk2.RENDER_STAGE_*.
 */
package com.kwai.video.editorsdk2;

public enum ExternalRequestRenderStage {
    RENDER_STAGE_ORIGINAL_FRAME,
    RENDER_STAGE_PROCESSED_FRAME,
}
