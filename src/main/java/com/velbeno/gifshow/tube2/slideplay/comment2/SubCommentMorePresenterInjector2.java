/*
 * Copies dependencies from a target object into SubCommentMorePresenter2 through Injector lookups.
 * The adapter, comment and fragment are found by type and are required: a missing one makes bind
 * throw IllegalArgumentException naming the field. The click event subject and the logger are
 * found by name and are optional, leaving the field untouched when absent. unbind nulls every
 * injected field but not the view found in onCreate.
 */
package com.velbeno.gifshow.tube2.slideplay.comment2;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.detail.comment.event.CommentExpandEvent;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentAdapter;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentLogger;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentsFragment;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class SubCommentMorePresenterInjector2 implements FieldInjector {
    /**
     * Name keys and type keys that bind looks up, filled once in the constructor.
     */
    private final Set<String> stringKeys = new HashSet<>();
    private final Set<Class> classKeys = new HashSet<>();

    @Override
    public final void unbind(Object presenter) {
        // Drops the presenter's references to the bound comment and its collaborators;
        // subCommentMoreView comes from onCreate and is kept.
        SubCommentMorePresenter2 subCommentMorePresenter2 = (SubCommentMorePresenter2) presenter;
        subCommentMorePresenter2.adapter = null;
        subCommentMorePresenter2.comment = null;
        subCommentMorePresenter2.commentsFragment = null;
        subCommentMorePresenter2.clickMoreEvent = null;
        subCommentMorePresenter2.commentLogger = null;
    }

    @Override
    public final void bind(Object presenter, Object target) {
        SubCommentMorePresenter2 subCommentMorePresenter2 = (SubCommentMorePresenter2) presenter;
        // Each required lookup throws at once, so fields assigned earlier in this method stay
        // assigned when a later lookup fails.
        Object findObject = Injector.getByType(target, CommentAdapter.class);
        if (findObject == null) {
            throw new IllegalArgumentException("mAdapter 不能为空");
        }
        subCommentMorePresenter2.adapter = (CommentAdapter) findObject;

        findObject = Injector.getByType(target, QComment.class);
        if (findObject == null) {
            throw new IllegalArgumentException("mComment 不能为空");
        }
        subCommentMorePresenter2.comment = (QComment) findObject;

        findObject = Injector.getByType(target, CommentsFragment.class);
        if (findObject == null) {
            throw new IllegalArgumentException("mCommentsFragment 不能为空");
        }
        subCommentMorePresenter2.commentsFragment = (CommentsFragment) findObject;

        // Optional: when nothing is registered under this name the presenter keeps its previous
        // value.
        findObject = Injector.getByName(target, "COMMENT_CLICK_MORE_EVENT");
        if (findObject != null) {
            subCommentMorePresenter2.clickMoreEvent = (PublishSubject<CommentExpandEvent>) findObject;
        }

        findObject = Injector.getByName(target, "tube_comment_logger");
        if (findObject != null) {
            subCommentMorePresenter2.commentLogger = (CommentLogger) findObject;
        }

    }

    public SubCommentMorePresenterInjector2() {
        this.classKeys.add(CommentAdapter.class);
        this.classKeys.add(QComment.class);
        this.classKeys.add(CommentsFragment.class);
        this.stringKeys.add("COMMENT_CLICK_MORE_EVENT");
        this.stringKeys.add("tube_comment_logger");
    }
}
