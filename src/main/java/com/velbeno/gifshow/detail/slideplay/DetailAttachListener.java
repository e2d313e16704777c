package com.velbeno.gifshow.detail.slideplay;

/** Told when the detail page's players become active or inactive, and when a slide starts or ends. */
public interface DetailAttachListener {

  void onAttach();

  void onDetach();

  void onSlideStart();

  void onSlideEnd();
}
