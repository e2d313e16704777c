/*
 * Lets the binder read and replace PhotoDetailParam.mIsSameMerchantItem under the
 * "DETAIL_FROM_SAME_MERCHANT" key. set casts to Boolean, so a value of another type throws
 * ClassCastException.
 */
package com.velbeno.gifshow.detail;

import com.smile.gifshow.annotation.provider.v2.Accessor;

final class SameMerchantAccessor extends Accessor {
  final PhotoDetailParamProvider provider;

  final PhotoDetailActivity.PhotoDetailParam param;

  SameMerchantAccessor(PhotoDetailParamProvider provider, PhotoDetailActivity.PhotoDetailParam param) {
    this.provider = provider;
    this.param = param;
  }

  @Override
  public final void set(Object object) {
    Boolean value = (Boolean) object;
    param.mIsSameMerchantItem = value;
  }

  @Override
  public final Object get() {
    return param.mIsSameMerchantItem;
  }
}
