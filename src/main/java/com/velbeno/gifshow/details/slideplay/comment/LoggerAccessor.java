/*
 * Lets the provider framework read and replace the fragment's comment logger under the
 * "tube_comment_logger" key.
 */
package com.velbeno.gifshow.details.slideplay.comment;

import com.smile.gifshow.annotation.provider.v2.Accessor;

final class LoggerAccessor extends Accessor {
    final CommentFieldBinder binder;
    final SlidePlayCommentFragment fragment;

    LoggerAccessor(CommentFieldBinder binder, SlidePlayCommentFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public final void set(Object object) {
        // The cast throws ClassCastException for any value that is not a CommentLogger.
        CommentLogger commentLogger = (CommentLogger) object;
        this.fragment.commentLogger = commentLogger;
    }

    @Override
    public final Object get() {
        return this.fragment.commentLogger;
    }
}
