/*
 * Stand-in for the editor SDK's preview player (com.kwai.video.editorsdk2; native player, served
 * by no registry). Nothing is played, so there are no realtime statistics to collect.
 */
package com.kwai.video.editorsdk2;

import java.util.ArrayList;

public class PreviewPlayer {

  public interface RealtimeStatsListener {
    void onRealtimeStatReady(PreviewPlayerQosInfo qosInfo);
  }

  void updateRealtimeStatsList() {}

  public PreviewPlayerQosInfo getPreviewQosInfo() {
    return new PreviewQosInfo(new ArrayList<PreviewPlayerRealtimeStatsInfo>());
  }
}
