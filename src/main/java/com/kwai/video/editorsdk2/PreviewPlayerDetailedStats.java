/*
 * Decoder and render statistics of the preview player.
 */
package com.kwai.video.editorsdk2;

public interface PreviewPlayerDetailedStats {
}
