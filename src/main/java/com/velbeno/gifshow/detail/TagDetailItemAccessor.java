/*
 * Lets the binder read and replace PhotoDetailParam.mTagDetailItem under TagDetailItem.class. set
 * casts to TagDetailItem, so a value of another type throws ClassCastException, and null is stored
 * as is.
 */
package com.velbeno.gifshow.detail;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.entity.TagDetailItem;

final class TagDetailItemAccessor extends Accessor {
  final PhotoDetailParamProvider provider;

  final PhotoDetailActivity.PhotoDetailParam param;

  TagDetailItemAccessor(PhotoDetailParamProvider provider, PhotoDetailActivity.PhotoDetailParam param) {
    this.provider = provider;
    this.param = param;
  }

  @Override
  public final void set(Object object) {
    TagDetailItem value = (TagDetailItem) object;
    param.mTagDetailItem = value;
  }

  @Override
  public final Object get() {
    return param.mTagDetailItem;
  }
}
