/*
 * Stand-in for the GPU image library's second video player (org.wysaid; served by no registry).
 * Like a_2 it has no decoder, so it opens nothing.
 */
package org.wysaid.e;

public class b_2 extends a_2 {

  public b_2(String videoFileName) {
    super(videoFileName, false);
  }
}
