/*
 * Fills and clears the injected fields of CommentTextPresenter. The comment and the CommentActions
 * listener are resolved by type and are required. The logger, looked up under the name key
 * "tube_comment_logger", is optional.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.details.slideplay.comment.CommentActions;
import com.velbeno.gifshow.details.slideplay.comment.CommentLogger;

import java.util.HashSet;
import java.util.Set;

public final class CommentTextPresenterInjector implements Injector<CommentTextPresenter> {
  private final Set<String> stringKeys = new HashSet<>();

  private final Set<Class> classKeys = new HashSet<>();

  public CommentTextPresenterInjector() {
    classKeys.add(QComment.class);
    classKeys.add(CommentActions.class);

    stringKeys.add("tube_comment_logger");
  }

  @Override
  public final void accept(CommentTextPresenter target) {
    // With commentListener null, the presenter's fold logging and long-press menu steps are
    // skipped, since both check it first.
    target.comment = null;
    target.commentListener = null;
    target.logger = null;
  }

  @Override
  public final void accept(CommentTextPresenter target, Object source) {
    Object comment = MemberResolverFacade.getByClass(source, QComment.class);
    // A missing comment or listener throws IllegalArgumentException, and a missing comment throws
    // before the listener is looked up.
    if (comment == null) {
      throw new IllegalArgumentException("mComment 不能为空");
    }
    target.comment = (QComment) comment;

    Object listener = MemberResolverFacade.getByClass(source, CommentActions.class);
    if (listener == null) {
      throw new IllegalArgumentException("mCommentActionListener 不能为空");
    }
    target.commentListener = (CommentActions) listener;

    Object controller = MemberResolverFacade.getByName(source, "tube_comment_logger");
    // A missing logger leaves the field at its previous value.
    if (controller != null) {
      target.logger = (CommentLogger) controller;
    }
  }
}
