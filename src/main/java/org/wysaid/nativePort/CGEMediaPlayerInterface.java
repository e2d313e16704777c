/*
 * A video player the GPU image library renders from: playback control, position and size, the
 * current video frame as a texture, and prepared/complete/error callbacks, given either as Java
 * callbacks or as native callback addresses.
 */
package org.wysaid.nativePort;

public interface CGEMediaPlayerInterface {

    interface OnPreparedCallback {
        void onPrepared();
    }

    interface OnCompleteCallback {
        void onComplete();
    }

    interface OnErrorCallback {
        void onError(int errorCode, String errorMessage);
    }

    boolean init();

    void release();

    void play();

    void pause();

    void resume();

    void seekTo(float sec);

    void setLooping(boolean isLooping);

    float getCurrentPosition();

    float getDuration();

    boolean isPlaying();

    boolean isLooping();

    int[] getVideoSize();

    boolean hasFirstVideoFrameArrived();

    void render();

    int getVideoFrame();

    void setOnPreparedCallback(OnPreparedCallback callback);

    void setOnCompleteCallback(OnCompleteCallback callback);

    void setOnErrorCallback(OnErrorCallback callback);

    void setOnPreparedCallback(long callbackAddr);

    void setOnCompleteCallback(long callbackAddr);

    void setOnErrorCallback(long callbackAddr);
}
