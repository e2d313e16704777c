package com.kwai.video.editorsdk2;

import android.annotation.TargetApi;
import android.media.AudioTimestamp;
import android.media.AudioTrack;
import android.os.Build;

import androidx.annotation.Nullable;

import com.kwai.video.editorsdk2.logger.EditorSdkLogger;

/**
 * Wraps a {@link AudioTimestampReader}, exposing a position based on {@link
 * android.media.AudioTimestamp}.
 *
 * <p>Timestamps are obtained with {@link android.media.AudioTrack#getTimestamp(AudioTimestamp)}
 * calls at a polling interval that depends on the current timestamp state.
 *
 * <p>Call {@link #updateTimestamp(long)} to attempt to retrieve a new timestamp from the track.
 * Call {@link #hasTimestamp()} to check whether a timestamp is currently available for use. If a
 * timestamp is available, call {@link #isStable()} to determine whether its frame position has
 * advanced since the timestamp first became available.
 */
final class AudioTrackTimestamp {
    /**
     * Timestamp polling states.
     */
    private static final int STATE_INITIALIZING = 0;
    private static final int STATE_TIMESTAMP = 1;
    private static final int STATE_TIMESTAMP_ADVANCING = 2;
    private static final int STATE_NO_TIMESTAMP = 3;
    private static final int STATE_ERROR = 4;
    /**
     * Returned as the timestamp time when no timestamp reader is available.
     */
    private static final long TIME_UNSET = -9223372036854775807L;
    /**
     * The polling interval while timestamps are unstable.
     */
    private static final int FAST_POLL_INTERVAL_US = 5000;
    /**
     * The maximum polling interval for timestamps.
     */
    private static final int MAX_POLL_INTERVAL_US = 10_000_000;
    /**
     * How long to wait for a first timestamp while initializing before assuming that none is
     * available.
     */
    private static final int MIN_TIMESTAMP_SAMPLE_INTERVAL_US = 500_000;
    /**
     * Length of error state recovery.
     */
    private static final long ERROR_POLL_INTERVAL_US = MIN_TIMESTAMP_SAMPLE_INTERVAL_US;
    /**
     * A {@link AudioTimestampReader} or null if the {@link AudioTimestamp} API is unsupported
     */
    @Nullable
    private final AudioTimestampReader timestampReader;
    /**
     * The timestamp state, one of {@link #STATE_INITIALIZING}, {@link #STATE_TIMESTAMP}, {@link
     * #STATE_TIMESTAMP_ADVANCING}, {@link #STATE_NO_TIMESTAMP} or {@link #STATE_ERROR}.
     */
    private int state;
    /**
     * The frame position recorded on entering {@link #STATE_TIMESTAMP}, or -1 before that.
     */
    private long lastFramePosition;
    /**
     * The system time of the last poll, or 0 to force the next poll.
     */
    private long lastUpdateUs;
    /**
     * The system time when the timestamp state was last {@link #STATE_INITIALIZING}.
     */
    private long stateStartUs;
    /**
     * The interval between polling for updated timestamps, in microseconds.
     */
    private long intervalUs;
    /**
     * Creates an instance that wraps the specified {@link AudioTrack} if the {@link AudioTimestamp}
     * API is available.
     *
     * @param audioTrack The audio track that will provide timestamps.
     */
    public AudioTrackTimestamp(AudioTrack audioTrack) {
        // AudioTrack.getTimestamp exists from API 19. Below that there is no reader, the state
        // stays STATE_NO_TIMESTAMP, and updateTimestamp always returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            timestampReader = new AudioTimestampReader(audioTrack);
            reset();
        } else {
            timestampReader = null;
            setState(STATE_NO_TIMESTAMP);
        }
    }

    /**
     * Checks the state of the audio track and returns whether the caller can use {@link
     * #getTimestampUs()} to get a playback position.
     *
     * @param systemTimeUs The current time.
     * @return Whether the caller can use {@link #getTimestampUs()} to get the position.
     */
    public final boolean updateTimestamp(long systemTimeUs) {
        if (timestampReader == null) {
            return false;
        }

        // Rate limit: no poll happens until intervalUs has passed since the last poll. Entering
        // STATE_INITIALIZING sets lastUpdateUs to 0, so the next call polls at once.
        if (systemTimeUs - lastUpdateUs < intervalUs) {
            return false;
        }

        lastUpdateUs = systemTimeUs;
        // When this returns false, the reader keeps the full frame position from its last
        // successful poll.
        boolean updatedTimestamp = timestampReader.updateFramePosition();

        switch (state) {
            case STATE_INITIALIZING:
                if (updatedTimestamp) {
                    // Only use a timestamp taken after this state was entered.
                    if (timestampReader.getTimestampTimeUs() >= stateStartUs) {
                        lastFramePosition = timestampReader.getFullFramePosition();
                        setState(STATE_TIMESTAMP);
                        break;
                    }
                    // A timestamp taken before the last reset is treated as no update, so the
                    // caller ignores it.
                    updatedTimestamp = false;
                } else {
                    // If no timestamp arrives within 500 ms of entering this state, polling drops
                    // to every 10 s.
                    if (systemTimeUs - stateStartUs > MIN_TIMESTAMP_SAMPLE_INTERVAL_US) {
                        setState(STATE_NO_TIMESTAMP);
                    }
                }
                break;
            case STATE_TIMESTAMP:
                if (updatedTimestamp) {
                    // The state only counts as advancing once the position moves past the one
                    // recorded on entry. An equal position keeps fast polling.
                    if (timestampReader.getFullFramePosition() > lastFramePosition) {
                        setState(STATE_TIMESTAMP_ADVANCING);
                    }
                } else {
                    // Losing the timestamp in either timestamp state restarts initialization and
                    // its 500 ms wait.
                    reset();
                }
                break;
            case STATE_TIMESTAMP_ADVANCING:
                if (!updatedTimestamp) {
                    reset();
                }
                break;
            case STATE_NO_TIMESTAMP:
                // A timestamp appeared, so go back to initializing. It is then checked against
                // stateStartUs before use.
                if (updatedTimestamp) {
                    reset();
                }
                break;
            // Polling continues every ERROR_POLL_INTERVAL_US and the result is still returned, so
            // the caller can re-check it and call acceptTimestamp.
            case STATE_ERROR:
                // The caller is responsible for resetting the track.
                break;
            default:
                // setState only ever stores the five known states.
                throw new IllegalStateException();
        }

        return updatedTimestamp;
    }

    /**
     * Rejects the current timestamp, setting the timestamp state to {@link #STATE_ERROR}.
     */
    public final void rejectTimestamp() {
        EditorSdkLogger.i("AudioPlayByAudioTrack", "rejectTimestamp");
        setState(STATE_ERROR);
    }

    /**
     * Accepts the current timestamp if in the error state, resetting the timestamp state to {@link
     * #STATE_INITIALIZING} so that timestamps can be sampled again immediately.
     */
    public final void acceptTimestamp() {
        // Outside STATE_ERROR this does nothing, so accepting a good timestamp never restarts fast
        // polling.
        if (state == STATE_ERROR) {
            EditorSdkLogger.i("AudioPlayByAudioTrack", "acceptTimestamp but state == STATE_ERROR");
            reset();
        }
    }

    /**
     * Returns whether the caller can use the timestamp as the playback position.
     */
    public final boolean hasTimestamp() {
        return state == STATE_TIMESTAMP || state == STATE_TIMESTAMP_ADVANCING;
    }

    /**
     * Returns whether the timestamp's frame position has advanced since a timestamp first became
     * available.
     */
    public final boolean isStable() {
        return state == STATE_TIMESTAMP_ADVANCING;
    }

    /**
     * Returns the timestamp position, in microseconds.
     */
    public final long getTimestampUs() {
        // Returns the reader's last value whatever the state, so callers check hasTimestamp()
        // first.
        return timestampReader != null ? timestampReader.getTimestampTimeUs()
                : TIME_UNSET;
    }

    /**
     * Returns the frame position reported by the AudioTimestamp, if set.
     */
    public final long getFramePosition() {
        // Returns -1 when there is no reader, the same marker lastFramePosition uses before a
        // timestamp.
        return timestampReader != null ? timestampReader.getFullFramePosition() : -1;
    }

    /**
     * Resets the timestamp state to {@link #STATE_INITIALIZING}.
     */
    public final void reset() {
        // Without a reader the state stays STATE_NO_TIMESTAMP for the life of the object.
        if (timestampReader != null) {
            setState(STATE_INITIALIZING);
        }
    }

    /**
     * Sets the state together with the polling interval that belongs to it.
     */
    private void setState(int state) {
        this.state = state;
        switch (state) {
            case STATE_INITIALIZING:
                // Force polling a timestamp immediately, and then poll at the maximum rate.
                lastUpdateUs = 0;
                lastFramePosition = -1;
                // Stored in microseconds, the same unit as getTimestampTimeUs, so the two can be
                // compared in updateTimestamp.
                stateStartUs = System.nanoTime() / 1000;
                intervalUs = FAST_POLL_INTERVAL_US;
                break;
            case STATE_TIMESTAMP:
                // Poll at the maximum rate to detect the transition to timestampAdvancing.
                intervalUs = FAST_POLL_INTERVAL_US;
                break;
            // Falls through on purpose: advancing and no-timestamp both poll every 10 s.
            case STATE_TIMESTAMP_ADVANCING:
                // The AudioTrack confirmed that position can be sampled safely and now requires
                // less polling.
            case STATE_NO_TIMESTAMP:
                // The AudioTimestamp methods failed or were not supported.
                // Poll sparingly for minor corrections.
                intervalUs = MAX_POLL_INTERVAL_US;
                break;
            case STATE_ERROR:
                // The timestamp may be fixed or continually erroneous.
                intervalUs = ERROR_POLL_INTERVAL_US;
                break;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Provides a {@link AudioTimestamp} for a {@link AudioTrack}.
     */
    @TargetApi(19)
    private static final class AudioTimestampReader {

        private final AudioTrack track;
        private final AudioTimestamp timestamp;

        private long fullFramePosition;
        private long lastFramePosition;
        private long wrapCount;

        public AudioTimestampReader(AudioTrack audioTrack) {
            this.track = audioTrack;
            this.timestamp = new AudioTimestamp();
        }

        /**
         * Attempts to update the audio track timestamp. Returns whether the timestamp was updated.
         */
        public boolean updateFramePosition() {
            // getTimestamp fills the one reused AudioTimestamp object.
            boolean updated = track.getTimestamp(timestamp);
            if (updated) {
                long rawFramePosition = timestamp.framePosition;
                // Any decrease counts as a wrap of a 32-bit counter. Example: last 0xFFFFFFF0 and
                // raw 0x10 give wrapCount 1 and a full position of 0x100000010.
                if (lastFramePosition > rawFramePosition) {
                    // The value must have wrapped around.
                    wrapCount++;
                }
                lastFramePosition = rawFramePosition;
                fullFramePosition = rawFramePosition + (wrapCount << 32);
            }
            return updated;
        }

        /**
         * Returns the system timestamp associated with the frame position, in microseconds.
         */
        public long getTimestampTimeUs() {
            // Example: 1234567890 ns becomes 1234567 us. The remainder is truncated.
            return timestamp.nanoTime / 1000;
        }

        /**
         * Returns the most recent frame position, where the position is incremented past 0xFFFFFFFF
         * after 0xFFFFFFFF rather than wrapping back to 0.
         */
        public long getFullFramePosition() {
            return fullFramePosition;
        }
    }
}
