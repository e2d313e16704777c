/*
 * Registers accessors that let the annotation provider framework read and write three things on
 * the comment fragment: its logger, its click-more subject, and the fragment itself. It first runs
 * the provider created for the fragment class. getProvider must be called before bindAccessors,
 * because the parent provider is created lazily there.
 */
package com.velbeno.gifshow.details.slideplay.comment;

import com.smile.gifshow.annotation.provider.v2.BindingTarget;
import com.smile.gifshow.annotation.provider.v2.ObjectProvider;
import com.smile.gifshow.annotation.provider.v2.ProviderFactory;

public final class CommentFieldBinder implements ObjectProvider {
    private ObjectProvider parentProvider;

    @Override
    public final void bindAccessors(BindingTarget binding, Object root) {
        SlidePlayCommentFragment injectTarget = (SlidePlayCommentFragment) root;
        parentProvider.getProvider().bindAccessors(binding, injectTarget);
        binding.bind("tube_comment_logger", new LoggerAccessor(this, injectTarget));
        binding.bind("COMMENT_CLICK_MORE_EVENT", new SubjectAccessor(this, injectTarget));
        try {
            // If the framework rejects the class-keyed binding with IllegalArgumentException, that
            // binding is skipped and the string-keyed bindings stay in place.
            binding.bind(SlidePlayCommentFragment.class, new FragmentAccessor(this, injectTarget));
        } catch (IllegalArgumentException e) {
        }
    }

    @Override
    public final ObjectProvider<SlidePlayCommentFragment> getProvider() {
        // The parent provider is created only once; later calls return this binder unchanged.
        if (this.parentProvider != null) {
            return this;
        }
        this.parentProvider = ProviderFactory.create(SlidePlayCommentFragment.class);
        return this;
    }
}
