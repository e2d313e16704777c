/*
 * Lets the binder read and replace PhotoDetailParam.mSlidePlayId under the "SLIDE_PLAY_FETCHER_ID"
 * key. set casts to String, so a value of another type throws ClassCastException.
 */
package com.velbeno.gifshow.detail;

import com.smile.gifshow.annotation.provider.v2.Accessor;

final class SlidePlayIdAccessor extends Accessor {
  final PhotoDetailParamProvider provider;

  final PhotoDetailActivity.PhotoDetailParam param;

  SlidePlayIdAccessor(PhotoDetailParamProvider provider, PhotoDetailActivity.PhotoDetailParam param) {
    this.provider = provider;
    this.param = param;
  }

  @Override
  public final void set(Object object) {
    String value = (String) object;
    param.mSlidePlayId = value;
  }

  @Override
  public final Object get() {
    return param.mSlidePlayId;
  }
}
