/*
 * Fills CommentCaptionPresenter's fragment, photo and dialog subject from a source, and reset
 * nulls all three. The fragment and photo are looked up by type and are required. The subject is
 * looked up by the name SLIDE_PLAY_SHOW_COMMENT_DIALOG and is optional.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentsFragment;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class CommentCaptionInjector implements FieldInjector {
    private final Set<String> stringKeys = new HashSet<>();
    private final Set<Class> classKeys = new HashSet<>();

    @Override
    public final void reset(Object target) {
        CommentCaptionPresenter t = (CommentCaptionPresenter) target;
        t.commentsFragment = null;
        t.photo = null;
        t.showDialogSubject = null;
    }

    @Override
    public final void inject(Object target, Object source) {
        CommentCaptionPresenter t = (CommentCaptionPresenter) target;
        Object object = Injector.getByType(source, CommentsFragment.class);
        if (object == null) {
            throw new IllegalArgumentException("mCommentsFragment 不能为空");
        }
        t.commentsFragment = (CommentsFragment) object;
        object = Injector.getByType(source, QPhoto.class);
        if (object == null) {
            throw new IllegalArgumentException("mPhoto 不能为空");
        }
        t.photo = (QPhoto) object;
        object = Injector.getByName(source, "SLIDE_PLAY_SHOW_COMMENT_DIALOG");
        // When the name is absent, showDialogSubject is left as it was, which is null after a
        // reset.
        if (object != null) {
            // This is a raw cast, so the subject's element type is not checked here.
            t.showDialogSubject = (PublishSubject) object;
        }
    }

    {
        // The class keys and the single string key match the lookups made in inject.
        classKeys.add(CommentsFragment.class);
        classKeys.add(QPhoto.class);
        stringKeys.add("SLIDE_PLAY_SHOW_COMMENT_DIALOG");
    }
}
