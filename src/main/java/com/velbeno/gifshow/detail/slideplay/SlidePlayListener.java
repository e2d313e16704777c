package com.velbeno.gifshow.detail.slideplay;

/**
 * Told by a pager page about its place in the pager: it becomes the current page or stops being
 * it, and the scroll that did so has settled.
 */
public interface SlidePlayListener {

  void becomesAttached();

  void becomesDetached();

  void attachedOnScrollEnd();

  void detachedOnScrollEnd();
}
