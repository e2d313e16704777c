/*
 * Stand-in for the GPU image library's texture drawer (org.wysaid; GL renderer, served by no
 * registry). Without GL there is nothing to draw to the bound frame buffer.
 */
package org.wysaid.b;

public class TextureDrawer {

  public static TextureDrawer create() {
    return new TextureDrawer();
  }

  public void drawTexture(int texture) {}

  public void release() {}
}
