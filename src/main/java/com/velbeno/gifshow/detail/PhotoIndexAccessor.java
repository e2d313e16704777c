/*
 * Lets the binder read and replace PhotoDetailParam.mPhotoIndex under the "DETAIL_PHOTO_INDEX"
 * key. set casts to Integer, so a value of another type throws ClassCastException.
 */
package com.velbeno.gifshow.detail;

import com.smile.gifshow.annotation.provider.v2.Accessor;

final class PhotoIndexAccessor extends Accessor {
  final PhotoDetailParamProvider provider;

  final PhotoDetailActivity.PhotoDetailParam param;

  PhotoIndexAccessor(PhotoDetailParamProvider provider, PhotoDetailActivity.PhotoDetailParam param) {
    this.provider = provider;
    this.param = param;
  }

  @Override
  public final void set(Object object) {
    Integer value = (Integer) object;
    param.mPhotoIndex = value;
  }

  @Override
  public final Object get() {
    return param.mPhotoIndex;
  }
}
