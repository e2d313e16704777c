/*
 * Holds the latest video frame in one slot shared by a producer calling setFrame and a consumer
 * calling takeFrame, optionally blocking the consumer until a frame arrives and pairing each set
 * with a fence and each take with a sync.
 */
package com.kwai.video.editorsdk2;

import com.kwai.camerasdk.utils.GLSynchronizer;
import com.kwai.camerasdk.video.VideoFrame;

public class FrameSyncBuffer {
    private VideoFrame frame;
    private GLSynchronizer synchronizer;
    private final boolean waitForFrame;
    private final boolean syncEnabled;

    public FrameSyncBuffer(boolean waitForFrame, boolean syncEnabled) {
        this.waitForFrame = waitForFrame;
        this.syncEnabled = syncEnabled;
    }

    /**
     * Returns the held frame without clearing it, so repeated takes return the same frame until
     * setFrame or clear; when waiting is enabled and the slot is empty it waits once for notify
     * and re-reads.
     */
    public synchronized VideoFrame takeFrame() {
        VideoFrame frame = peekFrame();
        if (waitForFrame && frame == null) {
            try {
                wait();
            } catch (InterruptedException e) {
                // Passed on unchecked, as this method declares no exceptions.
                throw sneakyThrow(e);
            }
            frame = peekFrame();
        }
        if (syncEnabled) {
            getSynchronizer().Sync();
        }
        return frame;
    }

    public synchronized void clear() {
        frame = null;
    }

    private synchronized VideoFrame peekFrame() {
        return frame;
    }

    public synchronized void setFrame(VideoFrame frame) {
        this.frame = frame;
        if (syncEnabled) {
            this.getSynchronizer().AddFence();
        }
        if (waitForFrame) {
            this.notify();
        }
    }

    /**
     * Only called from synchronized methods; created lazily and recreated on next use after
     * release.
     */
    private GLSynchronizer getSynchronizer() {
        if (synchronizer == null) {
            synchronizer = new GLSynchronizer();
        }
        return synchronizer;
    }

    public synchronized void release() {
        if (synchronizer != null) {
            synchronizer.dispose();
            synchronizer = null;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
