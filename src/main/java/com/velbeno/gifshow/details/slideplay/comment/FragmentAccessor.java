/*
 * Exposes the comment fragment itself to the provider framework as the value bound under the
 * fragment's class. Only get is overridden here.
 */
package com.velbeno.gifshow.details.slideplay.comment;

import com.smile.gifshow.annotation.provider.v2.Accessor;

final class FragmentAccessor extends Accessor {
    final CommentFieldBinder binder;
    final SlidePlayCommentFragment fragment;

    FragmentAccessor(CommentFieldBinder binder, SlidePlayCommentFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public final Object get() {
        return this.fragment;
    }
}
