/*
 * Stand-in for the GPU image library's texture drawer (org.wysaid; GL renderer, served by no
 * registry). Without GL there is nothing to draw to the bound frame buffer.
 */
package org.wysaid.b;

public class f {

  public static f a() {
    return new f();
  }

  public void a(int texture) {}

  public void b() {}
}
