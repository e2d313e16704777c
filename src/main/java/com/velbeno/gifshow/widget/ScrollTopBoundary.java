package com.velbeno.gifshow.widget;

/** Boundary of scroll-to-top operation, points out that it's inappropriate of parent viewgroup continuing to scroll its children. */
public interface ScrollTopBoundary {
}
