package com.velbeno.gifshow.detail.slideplay;

/**
 * A SlidePlayListener whose hooks do nothing. Attach reaches onPageAttached, onAttached and
 * onResume; detach reaches onPageDetached, onDetached and onPause; the settled scroll reaches
 * onPageSelected and onPlayStart on the page it attached, and onPageUnselected and onPlayEnd on the
 * page it detached.
 */
public class SlidePlayListenerAdapter implements SlidePlayListener {

  @Override
  public void becomesAttached() {
    onPageAttached();
    onAttached();
    onResume();
  }

  @Override
  public void becomesDetached() {
    onPageDetached();
    onDetached();
    onPause();
  }

  @Override
  public void attachedOnScrollEnd() {
    onPageSelected();
    onPlayStart();
  }

  @Override
  public void detachedOnScrollEnd() {
    onPageUnselected();
    onPlayEnd();
  }

  public void onPageAttached() {}

  public void onAttached() {}

  public void onResume() {}

  public void onPageDetached() {}

  public void onDetached() {}

  public void onPause() {}

  public void onPageSelected() {}

  public void onPlayStart() {}

  public void onPageUnselected() {}

  public void onPlayEnd() {}
}
