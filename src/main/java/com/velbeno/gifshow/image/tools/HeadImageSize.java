/*
 * getSize supplies the avatar's requested width, height and special CDN size.
 */
package com.velbeno.gifshow.image.tools;

/** 头像尺寸枚举 */
public enum HeadImageSize {
  SMALL(60),
  MIDDLE(90),
  BIG(200);

  private final int mSize;

  HeadImageSize(int size) {
    this.mSize = size;
  }

  public final int getSize() {
    return mSize;
  }
}
