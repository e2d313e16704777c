/*
 * Exposes a PhotoDetailParam to an AnnotationBinder. After the provider found for PhotoDetailParam
 * has run, each field is bound through its own accessor, under either a string key or its class.
 * The param itself is bound under PhotoDetailParam.class.
 */
package com.velbeno.gifshow.detail;

import com.smile.gifshow.annotation.provider.v2.AnnotationBinder;
import com.smile.gifshow.annotation.provider.v2.AnnotationProvider;
import com.smile.gifshow.annotation.provider.v2.AnnotationProviders;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.entity.QPreInfo;
import com.velbeno.gifshow.entity.TagDetailItem;

public final class PhotoDetailParamProvider implements AnnotationProvider<PhotoDetailActivity.PhotoDetailParam> {
  private AnnotationProvider provider;

  @Override
  public final void provide(final AnnotationBinder binder, final PhotoDetailActivity.PhotoDetailParam object) {
    final PhotoDetailActivity.PhotoDetailParam photoDetailParam = (PhotoDetailActivity.PhotoDetailParam) object;

    // provider is assigned only in resolve, so resolve must run before provide.
    provider.resolve().provide(binder, object);

    binder.bind("DETAIL_FROM_SAME_MERCHANT", new SameMerchantAccessor(this, photoDetailParam));
    binder.bind(QPhoto.class, new PhotoAccessor(this, photoDetailParam));
    // The photo's own fields are bound through the provider for its runtime class, but only if
    // mPhoto is non-null at this moment. Setting the photo later through PhotoAccessor does not
    // add them.
    if (photoDetailParam.mPhoto != null) {
      AnnotationProviders.forObjectClass(photoDetailParam.mPhoto.getClass()).provide(binder, photoDetailParam.mPhoto);
    }
    binder.bind("DETAIL_PHOTO_INDEX", new PhotoIndexAccessor(this, photoDetailParam));
    binder.bind(QPreInfo.class, new PreInfoAccessor(this, photoDetailParam));
    binder.bind("SLIDE_PLAY_FETCHER_ID", new SlidePlayIdAccessor(this, photoDetailParam));
    binder.bind(TagDetailItem.class, new TagDetailItemAccessor(this, photoDetailParam));
    // An IllegalArgumentException from this bind is ignored, and the bindings above stay in place.
    try {
      binder.bind(PhotoDetailActivity.PhotoDetailParam.class, new PhotoDetailParamAccessor(this, photoDetailParam));
    } catch (IllegalArgumentException e) {

    }
  }

  @Override
  public final AnnotationProvider<PhotoDetailActivity.PhotoDetailParam> resolve() {
    if (provider != null) {
      return this;
    }
    provider = AnnotationProviders.forClass(PhotoDetailActivity.PhotoDetailParam.class);
    return this;
  }
}
