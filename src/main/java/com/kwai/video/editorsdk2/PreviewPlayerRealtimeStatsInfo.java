/*
 * One realtime statistics sample of the preview player (cpu, memory, frame rates, buffers).
 */
package com.kwai.video.editorsdk2;

import java.util.Map;

public interface PreviewPlayerRealtimeStatsInfo {
    Map<String, Object> serializeToMap();
}
