/*
 * Lets the binder read and replace PhotoDetailParam.mPhoto under QPhoto.class. A photo set through
 * this accessor does not get its own fields bound, because that only happens during provide.
 */
package com.velbeno.gifshow.detail;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.entity.QPhoto;

final class PhotoAccessor extends Accessor {
  final PhotoDetailParamProvider provider;

  final PhotoDetailActivity.PhotoDetailParam param;

  PhotoAccessor(PhotoDetailParamProvider provider, PhotoDetailActivity.PhotoDetailParam param) {
    this.provider = provider;
    this.param = param;
  }

  @Override
  public final void set(Object object) {
    QPhoto value = (QPhoto) object;
    param.mPhoto = value;
  }

  @Override
  public final Object get() {
    return param.mPhoto;
  }
}
