/*
 * Exposes the fields of a PhotoDetailActivity.PhotoDetailParam to a BindingTarget, so each can be
 * read or written by string key or by class. bind first runs the bindings of the inner provider,
 * then registers one Accessor per field, and each Accessor reads and writes the param object
 * directly. The photo's own fields are bound through the provider looked up for its runtime class.
 * getProvider creates the inner provider lazily, and bind dereferences it, so getProvider has to
 * run before bind.
 */
package com.velbeno.gifshow.detail;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.BindingTarget;
import com.smile.gifshow.annotation.provider.v2.ObjectProvider;
import com.smile.gifshow.annotation.provider.v2.ProviderFactory;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.entity.QPreInfo;
import com.velbeno.gifshow.entity.TagDetailItem;

public final class PhotoDetailParamBinder implements ObjectProvider {
    private ObjectProvider provider;

    @Override
    public final void bind(BindingTarget bindingTarget, Object object) {
        PhotoDetailActivity.PhotoDetailParam param = (PhotoDetailActivity.PhotoDetailParam) object;
        // The inner provider's bindings are registered before this class's own; provider stays
        // null until getProvider has been called.
        provider.getProvider().bind(bindingTarget, param);
        // DETAIL_FROM_SAME_MERCHANT is a boolean
        bindingTarget.bindByKey("DETAIL_FROM_SAME_MERCHANT", new Accessor() {
            @Override
            public final void set(Object value) {
                Boolean sameMerchant = (Boolean) value;
                param.mIsSameMerchantItem = sameMerchant;
            }

            @Override
            public final Object get() {
                return param.mIsSameMerchantItem;
            }
        });
        // QPhoto mPhoto
        bindingTarget.bindByType(QPhoto.class, new Accessor() {
            @Override
            public final void set(Object value) {
                QPhoto photo = (QPhoto) value;
                param.mPhoto = photo;
            }

            @Override
            public final Object get() {
                return param.mPhoto;
            }
        });
        // binds the photo's own fields through the provider of its runtime class
        if (param.mPhoto != null) {
            ProviderFactory.lookup(param.mPhoto.getClass()).bind(bindingTarget, param.mPhoto);
        }
        // DETAIL_PHOTO_INDEX is an integer
        bindingTarget.bindByKey("DETAIL_PHOTO_INDEX", new Accessor() {
            @Override
            public final void set(Object value) {
                Integer index = (Integer) value;
                param.mPhotoIndex = index;
            }

            @Override
            public final Object get() {
                return param.mPhotoIndex;
            }
        });
        // QPreInfo mPreInfo
        bindingTarget.bindByType(QPreInfo.class, new Accessor() {
            @Override
            public final void set(Object value) {
                QPreInfo preInfo = (QPreInfo) value;
                param.mPreInfo = preInfo;
            }

            @Override
            public final Object get() {
                return param.mPreInfo;
            }
        });
        // SLIDE_PLAY_FETCHER_ID is a String
        bindingTarget.bindByKey("SLIDE_PLAY_FETCHER_ID", new Accessor() {
            @Override
            public final void set(Object value) {
                String slidePlayId = (String) value;
                param.mSlidePlayId = slidePlayId;
            }

            @Override
            public final Object get() {
                return param.mSlidePlayId;
            }
        });
        // TagDetailItem mTagDetailItem
        bindingTarget.bindByType(TagDetailItem.class, new Accessor() {
            @Override
            public final void set(Object value) {
                TagDetailItem item = (TagDetailItem) value;
                param.mTagDetailItem = item;
            }

            @Override
            public final Object get() {
                return param.mTagDetailItem;
            }
        });
        // PhotoDetailParam itself
        try {
            // Only get is overridden, so the target can read the param object itself. An
            // IllegalArgumentException from this registration is swallowed, and bind still returns
            // normally.
            bindingTarget.bindByType(PhotoDetailActivity.PhotoDetailParam.class, new Accessor() {
                @Override
                public final Object get() {
                    return param;
                }
            });
        } catch (IllegalArgumentException ignored) {
        }

    }

    @Override
    public final ObjectProvider<PhotoDetailActivity.PhotoDetailParam> getProvider() {
        // Returns this in both branches; the inner provider is created on the first call only and
        // reused after that.
        if (this.provider != null) {
            return this;
        } else {
            this.provider = com.smile.gifshow.annotation.provider.v2.ProviderFactory.create(PhotoDetailActivity.PhotoDetailParam.class);
            return this;
        }
    }
}
