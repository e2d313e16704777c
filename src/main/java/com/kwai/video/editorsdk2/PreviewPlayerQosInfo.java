/*
 * Realtime statistics the preview player collected, and their JSON form.
 */
package com.kwai.video.editorsdk2;

import java.util.List;

public interface PreviewPlayerQosInfo {
    List<PreviewPlayerRealtimeStatsInfo> getRealtimeStats();

    String getJson();
}
