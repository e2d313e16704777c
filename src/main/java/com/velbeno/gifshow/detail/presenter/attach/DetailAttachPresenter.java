/*
 * Binds a DetailAttachState to a BindingTarget. The provider from ProviderFactory.getSuperProvider
 * adds its bindings first. Then accessors are registered that read and write the state's fields
 * directly: the listener list and the flow-end runnable by name, the DetailState by type. The
 * state itself is also registered by type. Because each accessor works on the live state object,
 * values set through the binding and values set on the state stay the same. init must run before
 * provide, because provide dereferences the delegate that init sets.
 */
package com.velbeno.gifshow.detail.presenter.attach;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.BindingTarget;
import com.smile.gifshow.annotation.provider.v2.ObjectProvider;
import com.smile.gifshow.annotation.provider.v2.ProviderFactory;
import com.velbeno.gifshow.detail.DetailState;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;

import java.util.List;

public final class DetailAttachPresenter implements ObjectProvider {
    /**
     * Stays null until init runs, and provide would fail on it before then.
     */
    private ObjectProvider delegate;

    @Override
    public final ObjectProvider<DetailAttachState> init() {
        // Later calls keep the first delegate and do not look it up again.
        if (delegate != null) {
            return this;
        }
        delegate = ProviderFactory.getSuperProvider(DetailAttachState.class);
        return this;
    }

    @Override
    public final void provide(BindingTarget bt, Object target) {
        final DetailAttachState state = (DetailAttachState) target;
        // The delegate's init is called again on each provide, so the super provider is
        // initialised before it binds the same state.
        delegate.init().provide(bt, state);
        bt.putByName("DETAIL_ATTACH_LISTENERS",
                new Accessor<List<SlidePlayListener>>() {
                    @Override
                    public final void set(List<SlidePlayListener> object) {
                        state.attachListeners = object;
                    }

                    @Override
                    public final List<SlidePlayListener> get() {
                        return state.attachListeners;
                    }
                });
        bt.putByName("DETAIL_FLOW_END_LISTENER",
                new Accessor<Runnable>() {
                    @Override
                    public final void set(Runnable object) {
                        state.flowEndListener = object;
                    }

                    @Override
                    public final Runnable get() {
                        return state.flowEndListener;
                    }
                });
        bt.putByType(DetailState.class,
                new Accessor<DetailState>() {
                    @Override
                    public final void set(DetailState object) {
                        state.detailCallback = object;
                    }

                    @Override
                    public final DetailState get() {
                        return state.detailCallback;
                    }
                });
        // Only a DetailState present at provide time has its own bindings added; one set later
        // through the accessor does not.
        if (state.detailCallback != null) {
            ProviderFactory.getProvider(state.detailCallback.getClass()).provide(bt, state.detailCallback);
        }
        // An IllegalArgumentException from this type binding is swallowed, so the bindings added
        // above stay in place.
        try {
            bt.putByType(DetailAttachState.class,
                    new Accessor<DetailAttachState>() {
                        @Override
                        public final DetailAttachState get() {
                            return state;
                        }
                    });
        } catch (IllegalArgumentException e) {
            // ignored
        }
    }
}
