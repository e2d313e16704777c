/*
 * Binds the PhotoDetailParam instance itself under its class. Only get is overridden here, and it
 * returns the same instance on every call.
 */
package com.velbeno.gifshow.detail;

import com.smile.gifshow.annotation.provider.v2.Accessor;

final class PhotoDetailParamAccessor extends Accessor {
  final PhotoDetailParamProvider provider;

  final PhotoDetailActivity.PhotoDetailParam param;

  PhotoDetailParamAccessor(PhotoDetailParamProvider provider, PhotoDetailActivity.PhotoDetailParam param) {
    this.provider = provider;
    this.param = param;
  }

  @Override
  public final Object get() {
    return param;
  }
}
