/*
 * Lets the provider framework read and replace the fragment's click-more PublishSubject, bound
 * under "COMMENT_CLICK_MORE_EVENT".
 */
package com.velbeno.gifshow.details.slideplay.comment;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.details.comment.model.CommentTag;

import io.reactivex.subjects.PublishSubject;

final class SubjectAccessor extends Accessor {
    final CommentFieldBinder binder;
    final SlidePlayCommentFragment fragment;

    SubjectAccessor(CommentFieldBinder binder, SlidePlayCommentFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public final void set(Object object) {
        PublishSubject<CommentTag> commentEvent = (PublishSubject) object;
        // Only the fragment field changes here. An adapter that already exists keeps the subject
        // it was given in createAdapter.
        this.fragment.clickMoreSubject = commentEvent;
    }

    @Override
    public final Object get() {
        return this.fragment.clickMoreSubject;
    }
}
