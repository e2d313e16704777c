/*
 * Adapts one of several Java video players for native code. The constructor picks a concrete
 * player from an integer type, and each playback or query call is forwarded to it when it exists.
 * Native callback addresses are stored as longs and reached through small Java listeners installed
 * on the player. A shared lock makes release and listener dispatch exclusive, so no native
 * callback runs after release has zeroed the addresses. After release, or when the type was
 * unknown, each forwarding call does nothing or returns a zero, false or {0, 0} default.
 */
package org.wysaid.nativePort;

import org.wysaid.e.AlternateVideoPlayer;
import org.wysaid.e.VideoPlayer;

public class CGEMediaPlayerWrapper implements CGEMediaPlayerInterface {

    private CGEMediaPlayerInterface mPlayer;

    public CGEMediaPlayerWrapper(int playerType, String videoFileName) {
        // Types 0 and 1 both build a VideoPlayer and differ only in the boolean flag; 2 builds an
        // AlternateVideoPlayer. Any other value leaves mPlayer null, so init returns false and the
        // wrapper stays inert.
        switch (playerType) {
            case 0:
                mPlayer = new VideoPlayer(videoFileName, false);
                break;
            case 1:
                mPlayer = new VideoPlayer(videoFileName, true);
                break;
            case 2:
                mPlayer = new AlternateVideoPlayer(videoFileName);
                break;
            default:
                break;
        }
    }

    /**
     * Held by release and by each callback adapter, so a native callback cannot start while
     * release is clearing addresses, and release waits for a callback that is already running.
     */
    private final Object mReleaseLock = new Object();

    @Override
    public boolean init() {
        // Short-circuits: with no player, init returns false without calling anything.
        return mPlayer != null && mPlayer.init();
    }

    @Override
    public void release() {
        synchronized (mReleaseLock) {
            // Addresses are cleared before the player is released. Any callback that fires
            // afterwards, including one raised by release itself on this thread (the lock is
            // reentrant), then sees 0 and skips the native call.
            mOnCompleteCallbackAddr = 0;
            mOnErrorCallbackAddr = 0;
            mOnPreparedCallbackAddr = 0;

            if(mPlayer != null) {
                mPlayer.setOnCompleteCallback(null);
                mPlayer.setOnErrorCallback(null);
                mPlayer.setOnPreparedCallback(null);
                mPlayer.release();
                // Nulling the player turns a second release, and every later forwarding call, into
                // a no-op.
                mPlayer = null;
            }
        }
    }

    @Override
    public void play() {
        if (mPlayer != null) {
            mPlayer.play();
        }
    }

    @Override
    public void pause() {
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    @Override
    public void resume() {
        if (mPlayer != null) {
            mPlayer.resume();
        }
    }

    @Override
    public void seekTo(final float sec) {
        if (mPlayer != null) {
            mPlayer.seekTo(sec);
        }
    }

    @Override
    public void setLooping(final boolean isLooping) {
        if (mPlayer != null) {
            mPlayer.setLooping(isLooping);
        }
    }

    @Override
    public float getCurrentPosition() {
        if (mPlayer != null) {
            return mPlayer.getCurrentPosition();
        } else {
            return 0;
        }
    }

    @Override
    public float getDuration() {
        if (mPlayer != null) {
            return mPlayer.getDuration();
        } else {
            return 0;
        }
    }

    @Override
    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    @Override
    public boolean isLooping() {
        return mPlayer != null && mPlayer.isLooping();
    }

    @Override
    public int[] getVideoSize() {
        // A new array is made on each call, so a caller that changes the returned default does not
        // affect later results.
        final int[] videoSizeDefault = {0, 0};
        return mPlayer != null ? mPlayer.getVideoSize() : videoSizeDefault;
    }

    @Override
    public boolean hasFirstVideoFrameArrived() {
        return mPlayer != null && mPlayer.hasFirstVideoFrameArrived();
    }

    @Override
    public void render() {
        if (mPlayer != null) {
            mPlayer.render();
        }
    }

    @Override
    public int getVideoFrame() {
        if (mPlayer != null) {
            return mPlayer.getVideoFrame();
        }
        return 0;
    }

    @Override
    public void setOnPreparedCallback(CGEMediaPlayerInterface.OnPreparedCallback callback) {};
    @Override
    public void setOnCompleteCallback(CGEMediaPlayerInterface.OnCompleteCallback callback) {};
    @Override
    public void setOnErrorCallback(CGEMediaPlayerInterface.OnErrorCallback callback) {};

    /**
     * Native callback addresses; 0 means none, and only nonzero values are ever called.
     */
    private long mOnPreparedCallbackAddr;
    private long mOnCompleteCallbackAddr;
    private long mOnErrorCallbackAddr;

    @Override
    public void setOnPreparedCallback(long callbackAddr) {
        // The address is stored even when there is no player, but then no listener is installed
        // and the address is never called.
        mOnPreparedCallbackAddr = callbackAddr;
        if (mPlayer != null) {
            mPlayer.setOnPreparedCallback(new CGEMediaPlayerInterface.OnPreparedCallback() {
                @Override
                public void onPrepared() {
                    // The adapter reads the field when it fires, so a later setter call or release
                    // changes what it dispatches to. The lock keeps the check and the native call
                    // together with respect to release.
                    synchronized (mReleaseLock) {
                        if (mOnPreparedCallbackAddr != 0) {
                            nativeCallOnPrepared(mOnPreparedCallbackAddr);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void setOnCompleteCallback(long callbackAddr) {
        // Same pattern as the prepared callback: the stored address is read under the lock when
        // the player reports completion.
        mOnCompleteCallbackAddr = callbackAddr;
        if (mPlayer != null) {
            mPlayer.setOnCompleteCallback(new CGEMediaPlayerInterface.OnCompleteCallback() {
                @Override
                public void onComplete() {
                    synchronized (mReleaseLock) {
                        if (mOnCompleteCallbackAddr != 0) {
                            nativeCallOnComplete(mOnCompleteCallbackAddr);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void setOnErrorCallback(long callbackAddr) {
        mOnErrorCallbackAddr = callbackAddr;
        if (mPlayer != null) {
            mPlayer.setOnErrorCallback(new CGEMediaPlayerInterface.OnErrorCallback() {
                @Override
                public void onError(int errorCode, String errorMessage) {
                    synchronized (mReleaseLock) {
                        if (mOnErrorCallbackAddr != 0) {
                            // The error code and message from the player are passed to native code
                            // unchanged.
                            nativeCallOnError(mOnErrorCallbackAddr, errorCode, errorMessage);
                        }
                    }
                }
            });
        }
    }

    /**
     * Each receives the nonzero address stored by the matching setter.
     */
    protected native void nativeCallOnPrepared(long callbackAddr);
    protected native void nativeCallOnComplete(long callbackAddr);
    protected native void nativeCallOnError(long callbackAddr, int errorCode, String errorMessage);
}
