/*
 * Registers accessors that let the provider framework read and replace DetailState's fields by
 * string key or by class. It first binds whatever the superclass provider contributes, then this
 * class's keys, then the fields of the attached detail.DetailState, and finally the DetailState itself.
 * init must run before bindAccessors, because bindAccessors uses the provider that init caches.
 * createRegistry just passes this binder and the target to ProviderHelper.
 */
package com.velbeno.gifshow.detail.presenter.state;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AccessorProvider;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.smile.gifshow.annotation.provider.v2.ProviderFactory;
import com.smile.gifshow.annotation.provider.v2.ProviderHelper;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public final class DetailStateBinder implements AccessorProvider {

    private AccessorProvider superProvider;

    /**
     * Looks up the superclass provider once and keeps it for later calls. bindAccessors
     * dereferences it, so calling bindAccessors on a binder whose init never ran would fail.
     */
    @Override
    public final AccessorProvider<DetailState> init() {
        if (superProvider == null) {
            superProvider = ProviderFactory.getSuperclassProvider(DetailState.class);
        }
        return this;
    }

    @Override
    public final AccessorRegistry createRegistry(Object obj) {
        return ProviderHelper.createRegistry(this, obj);
    }

    @Override
    public final void bindAccessors(AccessorRegistry registry, Object obj) {
        final DetailState provider = (DetailState) obj;
        // Superclass accessors go into the registry before any key of this class.
        superProvider.init().bindAccessors(registry, provider);

        // Each accessor touches the field when it is called, not when it is registered, so later
        // assignments on the DetailState are visible through it.
        registry.putByName("DETAIL_ATTACH_LISTENERS", new Accessor() {
            @Override
            public Object get() {
                return provider.attachListeners;
            }

            @Override
            public void set(Object o) {
                provider.attachListeners = (List) o;
            }
        });

        registry.putByName("DETAIL_ENABLE_SLIDE_PLAY", new Accessor() {
            @Override
            public Object get() {
                return provider.enableSlidePlay;
            }

            @Override
            public void set(Object o) {
                // The Boolean cast unboxes into a primitive field, so setting null throws
                // NullPointerException; DETAIL_IS_THANOS behaves the same way.
                provider.enableSlidePlay = (Boolean) o;
            }
        });

        registry.putByName("DETAIL_FLOW_END_LISTENER", new Accessor() {
            @Override
            public Object get() {
                return provider.flowEndListener;
            }

            @Override
            public void set(Object o) {
                provider.flowEndListener = (Runnable) o;
            }
        });

        registry.putByName("DETAIL_IS_THANOS", new Accessor() {
            @Override
            public Object get() {
                return provider.isThanos;
            }

            @Override
            public void set(Object o) {
                provider.isThanos = (Boolean) o;
            }
        });

        registry.putByName("DETAIL_ON_CONFIGURATION_CHANGED_EVENT", new Accessor() {
            @Override
            public Object get() {
                return provider.configurationChangedSubject;
            }

            @Override
            public void set(Object o) {
                provider.configurationChangedSubject = (PublishSubject) o;
            }
        });

        // Registered by type rather than by name, so lookups by detail.DetailState.class reach this
        // field.
        registry.putByClass(com.velbeno.gifshow.detail.DetailState.class, new Accessor() {
            @Override
            public Object get() {
                return provider.detailParams;
            }

            @Override
            public void set(Object o) {
                provider.detailParams = (com.velbeno.gifshow.detail.DetailState) o;
            }
        });

        // 注册参数对象自身的字段
        if (provider.detailParams != null) {
            // This happens only for params present at bind time, and it uses the provider for
            // their runtime class. Params assigned later through the accessor above do not get
            // their own fields registered.
            ProviderFactory.getProvider(provider.detailParams.getClass()).bindAccessors(registry, provider.detailParams);
        }

        try {
            // Exposes the DetailState object itself under its class and returns the same instance
            // on every get.
            registry.putByClass(DetailState.class, new Accessor() {
                @Override
                public Object get() {
                    return provider;
                }
            });
        } catch (IllegalArgumentException ignored) {
            // 已注册时忽略
        }
    }

}
