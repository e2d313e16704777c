/*
 * Lets the binder read and replace PhotoDetailParam.mPreInfo under QPreInfo.class. set casts to
 * QPreInfo, so a value of another type throws ClassCastException, and null is stored as is.
 */
package com.velbeno.gifshow.detail;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.entity.QPreInfo;

final class PreInfoAccessor extends Accessor {
  final PhotoDetailParamProvider provider;

  final PhotoDetailActivity.PhotoDetailParam param;

  PreInfoAccessor(PhotoDetailParamProvider provider, PhotoDetailActivity.PhotoDetailParam param) {
    this.provider = provider;
    this.param = param;
  }

  @Override
  public final void set(Object object) {
    QPreInfo value = (QPreInfo) object;
    param.mPreInfo = value;
  }

  @Override
  public final Object get() {
    return param.mPreInfo;
  }
}
