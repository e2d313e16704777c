package com.kuaishou.android.toast;

import androidx.annotation.NonNull;

/**
 * Interceptor observes {@link PopupToast} creation and may change the builder.
 *
 * @see PopupToast#addInterceptor(Interceptor)
 */
public interface Interceptor {
    /**
     * An interceptor must call proceed() exactly once; InterceptorChain throws otherwise.
     */
    interface Chain {
        @NonNull
        PopupToast.Builder request();

        /**
         * proceed with the chain
         */
        @NonNull
        PopupToast.Builder proceed(@NonNull final PopupToast.Builder builder);
    }

    /**
     * called when a toast is about to be made
     * <p>
     * An {@link Interceptor} may pass a changed Builder on to the chain.
     * <pre>
     *     PopupToast.Builder builder = chain.request(); // get
     *     return chain.proceed(builder.setIcon(drawable)); // replace
     * </pre>
     */
    @NonNull
    PopupToast.Builder intercept(@NonNull Chain chain);
}
