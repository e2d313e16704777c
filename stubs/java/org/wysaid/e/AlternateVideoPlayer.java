/*
 * Stand-in for the GPU image library's second video player (org.wysaid; served by no registry).
 * Like VideoPlayer it has no decoder, so it opens nothing.
 */
package org.wysaid.e;

public class AlternateVideoPlayer extends VideoPlayer {

  public AlternateVideoPlayer(String videoFileName) {
    super(videoFileName, false);
  }
}
