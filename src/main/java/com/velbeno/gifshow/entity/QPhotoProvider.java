/*
 * Exposes a QPhoto's data to a BindingTarget. bind first calls init, which creates the QPhoto
 * delegate provider only once, and binds the photo through that delegate. It then adds a "feed"
 * accessor that reads and replaces mEntity, binds the wrapped feed with the provider for its
 * runtime class, and last registers the photo itself as the QPhoto type accessor, ignoring an
 * IllegalArgumentException from that step.
 */
package com.velbeno.gifshow.entity;

import com.kuaishou.android.model.feed.BaseFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.BindingTarget;
import com.smile.gifshow.annotation.provider.v2.ObjectProvider;
import com.smile.gifshow.annotation.provider.v2.ProviderFactory;

public final class QPhotoProvider implements ObjectProvider {
    private ObjectProvider delegate;

    @Override
    public final void bind(BindingTarget bindingtarget, Object obj) {
        final QPhoto qphoto = (QPhoto) obj;
        init();
        delegate.init().bind(bindingtarget, qphoto);
        bindingtarget.addFieldAccessor("feed", new Accessor() {
            @Override
            public final void set(Object obj) {
                qphoto.mEntity = (BaseFeed) obj;
            }

            @Override
            public final Object get() {
                return qphoto.mEntity;
            }
        });
        if (qphoto.mEntity != null) {
            // Skipped when the photo wraps no feed; otherwise the provider is looked up by the
            // feed's concrete subclass.
            ProviderFactory.getProvider(qphoto.mEntity.getClass()).bind(bindingtarget, qphoto.mEntity);
        }
        try {
            bindingtarget.addTypeAccessor(QPhoto.class, new Accessor() {
                @Override
                public final Object get() {
                    return qphoto;
                }
            });
        } catch (IllegalArgumentException e) {
            // ignored
        }
    }

    @Override
    public final ObjectProvider<QPhoto> init() {
        if (delegate != null) {
            return this;
        }
        delegate = ProviderFactory.createProvider(QPhoto.class);
        return this;
    }
}
