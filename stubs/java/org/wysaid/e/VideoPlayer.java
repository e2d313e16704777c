/*
 * Stand-in for the GPU image library's video players (org.wysaid; decode to GL textures, served by
 * no registry). Without a decoder nothing can be opened: init fails, nothing plays, no frame is
 * ever ready and no callback is ever called.
 */
package org.wysaid.e;

import org.wysaid.nativePort.CGEMediaPlayerInterface;

public class VideoPlayer implements CGEMediaPlayerInterface {
  private boolean looping;

  public VideoPlayer(String videoFileName, boolean useHardwareDecoder) {}

  @Override
  public boolean init() {
    return false;
  }

  @Override
  public void release() {}

  @Override
  public void play() {}

  @Override
  public void pause() {}

  @Override
  public void resume() {}

  @Override
  public void seekTo(float sec) {}

  @Override
  public void setLooping(boolean isLooping) {
    looping = isLooping;
  }

  @Override
  public float getCurrentPosition() {
    return 0;
  }

  @Override
  public float getDuration() {
    return 0;
  }

  @Override
  public boolean isPlaying() {
    return false;
  }

  @Override
  public boolean isLooping() {
    return looping;
  }

  @Override
  public int[] getVideoSize() {
    return new int[] {0, 0};
  }

  @Override
  public boolean hasFirstVideoFrameArrived() {
    return false;
  }

  @Override
  public void render() {}

  @Override
  public int getVideoFrame() {
    return 0;
  }

  @Override
  public void setOnPreparedCallback(OnPreparedCallback callback) {}

  @Override
  public void setOnCompleteCallback(OnCompleteCallback callback) {}

  @Override
  public void setOnErrorCallback(OnErrorCallback callback) {}

  @Override
  public void setOnPreparedCallback(long callbackAddr) {}

  @Override
  public void setOnCompleteCallback(long callbackAddr) {}

  @Override
  public void setOnErrorCallback(long callbackAddr) {}
}
