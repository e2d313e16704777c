package com.kwai.video.editorsdk2;

import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;

import java.lang.reflect.Method;

final class AudioTrackPositionTracker {

    /**
     * Marks an unset time.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    /**
     * Latencies above this value are reported as invalid and ignored.
     */
    private static final long MAX_LATENCY_US = 5L * 1000 * 1000;

    /**
     * How long the head position must stay stalled at 0 before isStalled reports true.
     */
    private static final long FORCE_RESET_WORKAROUND_TIMEOUT_MS = 200;

    /**
     * AudioTrack timestamps are deemed spurious if they are offset from the system clock by more
     * than this amount. This is a fail safe that should not be required on correctly functioning
     * devices.
     * <p>
     * 5秒
     */
    private static final long MAX_AUDIO_TIMESTAMP_OFFSET_US = 5L * 1000 * 1000;

    /**
     * The number of position offset samples to store.
     */
    private static final int LATENCY_SAMPLE_BUFFER_SIZE = 10;
    /**
     * The minimum interval between latency samples stored in the sample buffer.
     */
    private static final long LATENCY_SAMPLE_INTERVAL_US = 30_000;

    /**
     * The listener interface.
     */
    public interface AudioPositionListener {

        /**
         * Called when the track reports an implausibly large latency, which is then ignored.
         *
         * @param latencyUs The latency, in microseconds.
         */
        void onInvalidLatency(long latencyUs);

        /**
         * Called when the timestamp time differs from the system clock by too much.
         *
         * @param framePosition The frame position of the timestamp.
         * @param timestampTimeUs The system time of the timestamp, in microseconds.
         * @param systemTimeUs The current system time, in microseconds.
         * @param playbackPositionUs The playback head position, in microseconds.
         */
        void onSuspiciousTimestamp(long framePosition, long timestampTimeUs,
                                   long systemTimeUs, long playbackPositionUs);

        /**
         * Called when the timestamp frame position differs from the playback head position by
         * too much.
         *
         * @param framePosition The frame position of the timestamp.
         * @param timestampTimeUs The system time of the timestamp, in microseconds.
         * @param systemTimeUs The current system time, in microseconds.
         * @param playbackPositionUs The playback head position, in microseconds.
         */
        void onInvalidPositionTimestamp(long framePosition, long timestampTimeUs,
                                        long systemTimeUs, long playbackPositionUs);

        /**
         * Called when the playback head catches up with the written data.
         *
         * @param bufferSize The size of the audio track's buffer, in bytes.
         * @param bufferSizeMs The size of the audio track's buffer, in milliseconds.
         */
        void onUnderrun(int bufferSize, long bufferSizeMs);
    }

    /**
     * Listener for position tracker events.
     */
    private final AudioPositionListener listener;
    /**
     * Samples of the playback position minus the system time.
     * <p>
     * AudioTimestamp和系统时间差值。
     */
    private final long[] latencySamples;
    /**
     * The audio track to wrap.
     */
    private AudioTrack track;
    /**
     * The reported audio track latency in microseconds, or 0 if no latency is reported.
     */
    private long latencyUs;
    /**
     * The average of the stored samples in {@link #latencySamples}.
     */
    private long systemTimeOffsetUs;
    /**
     * The number of stored samples.
     */
    private int sampleCount;
    /**
     * The index at which the next sample is stored.
     */
    private int bufferIndex;
    // Results from the previous call to update() are cached.
    private boolean stalled;
    // Values gathered from the underlying AudioTrack.
    private int sampleRate;
    private int bytesPerFrame;
    private int bufferSizeBytes;
    private long bufferDurationUs;
    private long lastSampleTimeUs;
    private long lastLatencyCheckUs;
    /**
     * The last playback head position returned by the track.
     */
    private long lastRawPosition;
    /**
     * Used to track and keep the full playback head position, measured in frames.
     */
    private long positionWraps;
    /**
     * The system time, in microseconds, from which the position is extrapolated, or unset.
     */
    private long stopTimestampMs;
    /**
     * The position from which the position is extrapolated.
     */
    private long stopPosition;
    /**
     * The largest position the extrapolation may reach.
     */
    private long endPosition;
    /**
     * If in a stalled state, stores the time at which the stall started.
     * 如果处于停顿状态，则存储停顿开始的时间。
     */
    private long stallStartMs;

    /**
     * Provides timestamps based on the {@link android.media.AudioTimestamp} API where available.
     */
    private AudioTrackTimestamp timestampTracker;
    private Method getLatencyMethod;

    /**
     * Creates a new audio track position tracker.
     *
     * @param listener The listener for position tracker events.
     */
    public AudioTrackPositionTracker(AudioPositionListener listener) {
        this.listener = listener;
        // getLatency is looked up by reflection. If it is absent, getLatencyMethod stays null and
        // latencyUs stays 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                getLatencyMethod = AudioTrack.class.getMethod("getLatency", (Class<?>[]) null);
            } catch (NoSuchMethodException e) {
                // There's no guarantee this method exists. Do nothing.
            }
        }
        latencySamples = new long[LATENCY_SAMPLE_BUFFER_SIZE];
    }

    /**
     * Sets the audio track to wrap.
     *
     * @param audioTrack The audio track to wrap.
     * @param bytesPerFrame The number of bytes in each audio frame.
     * @param bufferSize The audio track buffer size.
     */
    public final void init(AudioTrack audioTrack, int bytesPerFrame, int bufferSize) {
        this.track = audioTrack;
        this.bytesPerFrame = bytesPerFrame;
        this.bufferSizeBytes = bufferSize;
        // A new timestamp tracker is created per track and starts initializing on API 19 and
        // later.
        timestampTracker = new AudioTrackTimestamp(audioTrack);
        // Must be set before framesToMicros below, which divides by it.
        sampleRate = audioTrack.getSampleRate();
        // Example: a 17640-byte buffer at 4 bytes per frame is 4410 frames, which is 100000 us at
        // 44100 Hz.
        bufferDurationUs =
                framesToMicros(bufferSize / bytesPerFrame);

        // Resets wrap and stall tracking so the new track's head position starts unwrapped.
        lastRawPosition = 0;
        positionWraps = 0;
        stalled = false;
        stopTimestampMs = TIME_UNSET;
        stallStartMs = TIME_UNSET;
        latencyUs = 0;
    }

    public final long getCurrentPositionUs() {
        // Samples only while playing. Otherwise the last samples and timestamp state are used.
        if (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            sampleTimestamp();
        }
        long systemTimeUs = System.nanoTime() / 1000;
        if (timestampTracker.hasTimestamp()) {
            // How long ago in the past the audio timestamp is (negative if it's in the future).
            // 计算AudioTimestamp帧位置在系统时间是微妙为单位
            long presentationDiff = systemTimeUs - timestampTracker.getTimestampUs();
            long framesDiff = timestampTracker.getFramePosition();
            // The position of the frame that's currently being presented.
            long currentFramePosition = framesDiff;
            // Example: 88200 frames at 44100 Hz is 2000000 us. If the stable timestamp was taken
            // 30000 us ago, 2030000 us is returned.
            long outputFrameUs = framesToMicros(currentFramePosition);
            // Until the position is seen advancing, the timestamp's own frame time is returned
            // without adding elapsed time.
            if (!timestampTracker.isStable()) {
                return outputFrameUs;
            }
            // Calculate system time
            return outputFrameUs + presentationDiff;
        } else {
            long positionUs;
            // With no latency samples yet, the head position is read directly.
            if (sampleCount == 0) {
                positionUs = getPositionUs();
            } else {
                // Extrapolate from the system clock with the smoothed offset.
                positionUs = systemTimeUs + systemTimeOffsetUs;
            }
            // Reported latency is subtracted only on this path, not when a timestamp is used.
            positionUs = positionUs - latencyUs;
            return positionUs;
        }

    }

    /**
     * Resets the timestamp to the initializing state.
     */
    public final void resetTimestamp() {
        timestampTracker.reset();
    }

    public final boolean isPlaying() {
        return track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING;
    }

    /**
     * Divides the value by 1000 unless it is unset or {@link Long#MIN_VALUE}.
     */
    public static long nanosToMicros(long durationMicroseconds) {
        // Sentinel values pass through unchanged. Example: 1500000 becomes 1500.
        return durationMicroseconds == TIME_UNSET
                || durationMicroseconds == Long.MIN_VALUE ? durationMicroseconds :
                (durationMicroseconds / 1000L);
    }

    /**
     * Updates whether written data is still ahead of the playback head, and reports an underrun
     * when the playback head catches up while the track is not stopped.
     *
     * @param writtenFrames The number of frames that have been written.
     * @return Always true.
     */
    public final boolean updateStalled(long writtenFrames) {
        int playState = track.getPlayState();
        boolean lastStalled = stalled;
        stalled = isPositionAhead(writtenFrames);
        // An underrun is reported once per change from data ahead of the head to not ahead, and
        // not while stopped.
        if (lastStalled && !stalled && playState != AudioTrack.PLAYSTATE_STOPPED && listener != null) {
            listener.onUnderrun(bufferSizeBytes, nanosToMicros(bufferDurationUs));
        }
        return true;
    }

    /**
     * Returns whether the playback head has been stuck at zero for long enough that the track
     * should be reset.
     *
     * @param writtenFrames The number of frames that have been written.
     */
    public final boolean isStalled(long writtenFrames) {
        // stallStartMs is set by getPlaybackHeadPosition when the raw head drops to 0 while
        // playing on API 28 and lower.
        return stallStartMs != TIME_UNSET && writtenFrames > 0
                && SystemClock.elapsedRealtime() - stallStartMs >= FORCE_RESET_WORKAROUND_TIMEOUT_MS;
    }

    /**
     * Returns whether more frames were written than the playback head has reached.
     *
     * @param writtenFrames The number of frames that have been written.
     */
    public final boolean isPositionAhead(long writtenFrames) {
        return writtenFrames > getPlaybackHeadPosition();
    }

    /**
     * Resets the position sampling state and, unless the position is being extrapolated, the
     * timestamp tracker.
     *
     * @return True if the timestamp tracker was reset.
     */
    public final boolean handlePause() {
        resetPositionState();
        // While the position is extrapolated from a stop, the timestamp state is kept.
        if (stopTimestampMs != TIME_UNSET) {
            return false;
        } else {
            timestampTracker.reset();
            return true;
        }
    }

    public final void release() {
        resetPositionState();
        // After this, methods that read track or timestampTracker need init to be called again
        // first.
        track = null;
        timestampTracker = null;
    }

    private void sampleTimestamp() {
        long playbackPositionUs = getPositionUs();
        if (playbackPositionUs == 0) {
            // The AudioTrack hasn't output anything yet.
            return;
        }
        // Don't sample the timestamp and latency if this call is too soon after the last
        // sample was taken.
        long systemTimeUs = System.nanoTime() / 1000;
        // Samples are taken at most every 30 ms. The timestamp and latency checks below have their
        // own intervals.
        if (systemTimeUs - lastSampleTimeUs >= LATENCY_SAMPLE_INTERVAL_US) {
            // Take a new sample and update the smoothed offset between the system clock and the
            // playback position.
            latencySamples[bufferIndex] = playbackPositionUs - systemTimeUs;
            // Ring buffer of 10 entries: the eleventh sample overwrites the first.
            bufferIndex = (bufferIndex + 1) % LATENCY_SAMPLE_BUFFER_SIZE;
            if (sampleCount < LATENCY_SAMPLE_BUFFER_SIZE) {
                sampleCount++;
            }
            lastSampleTimeUs = systemTimeUs;
            systemTimeOffsetUs = 0;
            // Each sample is divided before summing. Example: samples -100005 and -100003 with a
            // count of 2 give -50002 + -50001 = -100003.
            for (int i = 0; i < sampleCount; i++) {
                systemTimeOffsetUs += latencySamples[i] / sampleCount;
            }
        }
        // Runs on every call, because AudioTrackTimestamp rate-limits its own polling.
        checkTimestamp(systemTimeUs, playbackPositionUs);
        updateLatency(systemTimeUs);
    }

    /**
     * Rejects or accepts a newly polled timestamp by comparing it with the system clock and the
     * playback head position.
     */
    private void checkTimestamp(long nowUs, long playbackPositionUs) {
        // Nothing is checked unless a poll was due and returned a timestamp.
        if (!timestampTracker.updateTimestamp(nowUs)) {
            return;
        }
        long timestampTimeUs = timestampTracker.getTimestampUs();
        // This value is in frames, and it is converted with framesToMicros below.
        long timestampFramePositionUs = timestampTracker.getFramePosition();
        // Rejecting moves the tracker to STATE_ERROR, which re-polls every 500 ms until a
        // timestamp passes both checks.
        if (Math.abs(timestampTimeUs - nowUs) > MAX_AUDIO_TIMESTAMP_OFFSET_US) {
            // The timestamp time base is probably wrong.
            listener.onSuspiciousTimestamp(timestampFramePositionUs, timestampTimeUs, nowUs, playbackPositionUs);
            timestampTracker.rejectTimestamp();
        } else if (Math.abs(framesToMicros(timestampFramePositionUs) - playbackPositionUs) > MAX_AUDIO_TIMESTAMP_OFFSET_US) {
            // The timestamp frame position is probably wrong.
            listener.onInvalidPositionTimestamp(timestampFramePositionUs, timestampTimeUs, nowUs, playbackPositionUs);
            timestampTracker.rejectTimestamp();
        } else {
            // acceptTimestamp only acts in STATE_ERROR, where it moves back to initializing.
            timestampTracker.acceptTimestamp();
        }
    }

    private void updateLatency(long nowUs) {
        // Latency is re-read at most every 500 ms.
        if (getLatencyMethod != null && nowUs - lastLatencyCheckUs >= 500_000) {
            try {
                // Compute the audio track latency, excluding the latency due to the buffer (leaving
                // latency due to the mixer and audio hardware driver).
                latencyUs = ((Integer) getLatencyMethod.invoke(track, (Object[]) null)) * 1000L
                        - bufferDurationUs;
                // Sanity check that the latency is non-negative.
                latencyUs = Math.max(latencyUs, 0);
                // Sanity check that the latency isn't too large.
                if (latencyUs > MAX_LATENCY_US) {
                    listener.onInvalidLatency(latencyUs);
                    latencyUs = 0;
                }
            } catch (Exception e) {
                // The method existed, but doesn't work. Don't try again.
                getLatencyMethod = null;
            }
            // Updated even after a failure, so the interval holds either way.
            lastLatencyCheckUs = nowUs;
        }
    }

    /**
     * 将帧数转换为以微秒为单位的时间
     */
    private long framesToMicros(long frameCount) {
        // Example: 44100 frames at 44100 Hz gives 1000000 us. Multiplying first keeps precision,
        // and sampleRate must be non-zero.
        return (frameCount * 1000000L) / sampleRate;
    }

    /**
     * Clears only the latency samples. Wrap count and stall state are kept.
     */
    private void resetPositionState() {
        systemTimeOffsetUs = 0;
        sampleCount = 0;
        bufferIndex = 0;
        lastSampleTimeUs = 0;
    }

    private long getPositionUs() {
        return framesToMicros(getPlaybackHeadPosition());
    }

    /**
     * Returns the playback head position in frames, extended past 32 bits, or an extrapolated
     * position if {@link #stopTimestampMs} is set.
     */
    private long getPlaybackHeadPosition() {
        if (stopTimestampMs != TIME_UNSET) {
            // elapsedRealtime is in ms, so times 1000 gives microseconds, the same unit as
            // stopTimestampMs here.
            final long headPositionMs = SystemClock.elapsedRealtime() * 1000;
            long elapsedTimeSinceStopUs = (headPositionMs - stopTimestampMs);
            // Example: 500000 us elapsed at 48000 Hz is 24000 frames, capped at endPosition.
            long elapsedFramesSinceStop = (elapsedTimeSinceStopUs * sampleRate) / 1000_000;
            long maxHeadPosition = endPosition;
            return Math.min(maxHeadPosition, stopPosition + elapsedFramesSinceStop);
        }

        final int state = track.getPlayState();
        // A stopped track reports 0, so sampleTimestamp skips sampling.
        if (state == AudioTrack.PLAYSTATE_STOPPED) {
            // The audio track hasn't been started.
            return 0;
        }

        // The head position is an unsigned 32-bit value.
        long rawPosition = 0xffffffffL & track.getPlaybackHeadPosition();
        // Only on API 28 and lower. Above that, a drop to 0 counts as a wrap below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            // While playing, a head position of 0 after a non-zero one is treated as a stall:
            // report the last position and remember when the stall began.
            if (rawPosition == 0 && lastRawPosition > 0
                    && state == AudioTrack.PLAYSTATE_PLAYING) {
                if (stallStartMs == TIME_UNSET) {
                    stallStartMs = SystemClock.elapsedRealtime();
                }
                // lastRawPosition is left as is, so the stall is not counted as a wrap.
                return lastRawPosition;
            }
            stallStartMs = TIME_UNSET;
        }

        // Example: last 0xFFFFFF00 and raw 0x40 give positionWraps 1 and a result of 0x100000040.
        if (lastRawPosition > rawPosition) {
            // The value must have wrapped around.
            positionWraps += 1L;
        }
        lastRawPosition = rawPosition;
        return rawPosition + (positionWraps << 32);
    }
}
