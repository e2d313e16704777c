/*
 * Exposes one native realtime stats record through the PreviewPlayerRealtimeStatsInfo interface
 * and stamps it with the wall-clock time at which it was wrapped. The getters read the record
 * directly. Frame rates and playing duration are truncated to four decimals, and serializeToMap
 * gathers every value into a nested map for reporting.
 */
package com.kwai.video.editorsdk2;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class RealtimeStatsInfo implements PreviewPlayerRealtimeStatsInfo {

    private EditorSdk2.RealtimeStats stats;
    /**
     * Milliseconds since the epoch, taken once in the constructor, so it marks when this snapshot
     * was wrapped, not when it is serialized.
     */
    private long logTime;

    public int getSystemCpuUsage() {
        return stats.systemCpuUsage;
    }

    public int getProcessCpuUsage() {
        return stats.processCpuUsage;
    }

    public int getProcessMemorySize() {
        return stats.processMemorySizeKb;
    }

    public double getRenderFps() {
        // new BigDecimal(double) keeps the exact binary value, and ROUND_DOWN cuts toward zero at
        // four places. For example, 29.97689 becomes 29.9768. The same truncation is used for
        // playFps, currentTrackFps and playingDuration.
        BigDecimal b1 = new BigDecimal(stats.renderFps);
        return b1.setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    public double getPlayFps() {
        BigDecimal b1 = new BigDecimal(stats.playFps);
        return b1.setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    public double getCurrentTrackFps() {
        BigDecimal b1 = new BigDecimal(stats.currentTrackFps);
        return b1.setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    public int getVideoBufferedFrameCount() {
        return stats.videoBufferedFrameCount;
    }

    public int getAudioBufferedDataSizeKB() {
        return stats.audioBufferedDataSize;
    }

    public boolean isPlayerPaused() {
        return stats.isPlayerPaused;
    }

    public boolean isRenderPaused() {
        return stats.isRenderPaused;
    }

    public int getDroppedFrameCount() {
        return stats.droppedFrameCount;
    }

    public int getSeekCount() {
        return stats.seekCount;
    }

    public double getPlayingDuration() {
        BigDecimal b1 = new BigDecimal(stats.playingDuration);
        return b1.setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    public Map<String, Object> serializeToMap() {
        // The getters would throw on a null record. This method returns null instead, so callers
        // of serializeToMap must expect a null map.
        if (stats == null) {
            return null;
        }

        Map<String, Object> stats_map = new HashMap<String, Object>();
        stats_map.put("system_cpu_usage", getSystemCpuUsage());
        stats_map.put("process_cpu_usage", getProcessCpuUsage());
        stats_map.put("process_memory_size_KB", getProcessMemorySize());
        stats_map.put("render_fps", getRenderFps());
        stats_map.put("play_fps", getPlayFps());
        stats_map.put("current_track_fps", getCurrentTrackFps());
        stats_map.put("video_buffered_frame_count", getVideoBufferedFrameCount());
        stats_map.put("audio_buffered_data_KB", getAudioBufferedDataSizeKB());
        stats_map.put("is_player_paused", isPlayerPaused());
        stats_map.put("is_render_paused", isRenderPaused());
        stats_map.put("dropped_frame_count", getDroppedFrameCount());
        stats_map.put("seek_count", getSeekCount());
        stats_map.put("playing_duration", getPlayingDuration());
        stats_map.put("log_time", logTime);

        // The flat value map is nested under the single key "preview_player_realtime".
        Map<String, Object> res = new HashMap<String, Object>();
        res.put("preview_player_realtime", stats_map);

        return res;
    }

    RealtimeStatsInfo(EditorSdk2.RealtimeStats stats) {
        this.stats = stats;
        logTime = System.currentTimeMillis();
    }
}
