/*
 * Fills and clears the dependency fields of ReplyNamePresenter from a source object through
 * MemberResolverFacade. inject looks up four required values by class and checks them in a fixed
 * order. It throws IllegalArgumentException at the first one that is missing. The comment logger
 * is read by name and may be absent. reset nulls all five fields so the presenter can be filled
 * again.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.details.slideplay.comment.CommentActions;
import com.velbeno.gifshow.details.slideplay.comment.CommentLogger;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.HashSet;
import java.util.Set;

public final class ReplyNameInjector implements Injector {
    /**
     * The constructor fills these to match inject's lookups: four class keys and one name key.
     */
    private final Set<String> stringKeys = new HashSet();
    private final Set<Class> classKeys = new HashSet();

    @Override
    public final void reset(Object target) {
        ReplyNamePresenter replyNamePresenter = (ReplyNamePresenter) target;
        replyNamePresenter.comment = null;
        replyNamePresenter.actionListener = null;
        replyNamePresenter.detailParam = null;
        replyNamePresenter.photo = null;
        replyNamePresenter.commentLogger = null;
    }

    @Override
    public final void inject(Object target, Object source) {
        ReplyNamePresenter replyNamePresenter = (ReplyNamePresenter) target;
        Object value = MemberResolverFacade.getByClass(source, QComment.class);
        // Each message names the presenter field that has no value.
        if (value == null) {
            throw new IllegalArgumentException("mComment 不能为空");
        }
        replyNamePresenter.comment = (QComment) value;
        // Because the checks run in order, fields set before a failure stay set. For example, if
        // CommentActions is missing, comment has already been assigned.
        value = MemberResolverFacade.getByClass(source, CommentActions.class);
        if (value == null) {
            throw new IllegalArgumentException("mCommentActionListener 不能为空");
        }
        replyNamePresenter.actionListener = (CommentActions) value;
        value = MemberResolverFacade.getByClass(source, PhotoDetailActivity.PhotoDetailParam.class);
        if (value == null) {
            throw new IllegalArgumentException("mDetailParam 不能为空");
        }
        replyNamePresenter.detailParam = (PhotoDetailActivity.PhotoDetailParam) value;
        value = MemberResolverFacade.getByClass(source, QPhoto.class);
        if (value == null) {
            throw new IllegalArgumentException("mPhoto 不能为空");
        }
        replyNamePresenter.photo = (QPhoto) value;
        // The logger is optional. When the lookup returns null, the field keeps its current value,
        // which is null after reset.
        value = MemberResolverFacade.getByName(source, "tube_comment_logger");
        if (value != null) {
            replyNamePresenter.commentLogger = (CommentLogger) value;
        }
    }

    /**
     * The key sets must match the classes and the name read in inject.
     */
    public ReplyNameInjector() {
        this.classKeys.add(QComment.class);
        this.classKeys.add(CommentActions.class);
        this.classKeys.add(PhotoDetailActivity.PhotoDetailParam.class);
        this.classKeys.add(QPhoto.class);
        this.stringKeys.add("tube_comment_logger");
    }
}
