package com.kuaishou.android.toast;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Single use: the index only goes up, so a chain runs its interceptors once and is not reset.
 */
public final class InterceptorChain implements Interceptor.Chain {
    // just storing references
    private final List<Interceptor> interceptors;
    /**
     * The builder last passed to proceed(); request() returns it.
     */
    private PopupToast.Builder current;

    // --- --- --- --- --- --- --- --- --- --- --- ---
    //  state
    private int index;
    // --- --- --- --- --- --- --- --- --- --- --- ---

    public InterceptorChain(@NonNull List<Interceptor> list,
                            @NonNull PopupToast.Builder source) {
        this.interceptors = list;
        this.current = source;
    }

    @NonNull
    @Override
    public final PopupToast.Builder request() {
        return current;
    }

    @NonNull
    @Override
    public final PopupToast.Builder proceed(@NonNull PopupToast.Builder builder) {
        // At the end of the list the builder is returned as is; with no interceptors this returns
        // the source.
        if (this.index >= interceptors.size()) {
            return builder;
        }

        // remembered for request()
        this.current = builder;

        // sequentially intercepting the request
        Interceptor interceptor = interceptors.get(index++);
        PopupToast.Builder result = interceptor.intercept(this);
        // After the call every later interceptor must have run, so an interceptor that skips
        // proceed(), or calls it twice, fails here.
        if (index != interceptors.size()) {
            throw new IllegalStateException(
                "interceptor " + interceptor + " must call proceed() exactly once");
        }

        return result;
    }
}
