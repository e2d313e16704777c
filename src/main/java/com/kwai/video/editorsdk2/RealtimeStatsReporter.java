/*
 * Polls the preview player for realtime stats on a java.util.Timer and hands the player's QoS info
 * to a listener at a slower, throttled rate. start creates the timer and task, and stop cancels
 * both. The running flag makes repeated start or stop calls no-ops. The task runs on the timer's
 * own background thread, so the listener and the player's stats methods are called off the
 * caller's thread.
 */
package com.kwai.video.editorsdk2;

import java.util.Timer;
import java.util.TimerTask;

public class RealtimeStatsReporter {

    /**
     * Starts at 0, so the first tick after start always reports, because now minus 0 exceeds any
     * sensible interval.
     */
    private long lastReportTime = 0;
    private long lastToggleTime = 0;
    PreviewPlayer.RealtimeStatsListener listener;
    private long reportIntervalMs;
    private long periodMs;
    private Timer timer;
    private TimerTask task;
    private boolean running;
    private PreviewPlayer player;

    public RealtimeStatsReporter(long reportIntervalMs, long periodMs, PreviewPlayer player) {
        this.reportIntervalMs = reportIntervalMs;
        this.periodMs = periodMs;
        running = false;
        this.player = player;
    }

    /**
     * A second start while running is ignored, and its listener is not installed.
     */
    public void start(PreviewPlayer.RealtimeStatsListener listener) {
        if (running == true) {
            return;
        }

        running = true;

        timer = new Timer();
        this.listener = listener;
        task = new TimerTask() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                // Stats are refreshed on every tick, but the listener only fires once at least
                // reportIntervalMs has passed since the last report. For example, with periodMs
                // 100 and reportIntervalMs 1000, about every tenth tick reports.
                if (RealtimeStatsReporter.this.listener != null) {
                    player.updateRealtimeStatsList();
                    if ((now - lastReportTime) >= reportIntervalMs) {
                        RealtimeStatsReporter.this.listener.onRealtimeStatReady(player.getPreviewQosInfo());
                        lastReportTime = now;
                    }
                }
            }
        };

        // Waits periodMs before the first run, then repeats every periodMs.
        timer.schedule(task, periodMs, periodMs);

        lastToggleTime = System.currentTimeMillis();
    }

    /**
     * Cancels the task and the timer and drops both, so a later start builds fresh ones.
     * lastReportTime is kept, so a quick restart may delay the first report.
     */
    public void stop() {
        if (running == false){
            return;
        }
        running = false;
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        lastToggleTime = System.currentTimeMillis();
    }

}
