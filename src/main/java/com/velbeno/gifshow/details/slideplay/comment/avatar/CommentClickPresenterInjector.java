/*
 * Fills and clears the injected fields of CommentClickPresenter. The comment and the
 * CommentActions listener are resolved by type and are required, so a missing one throws
 * IllegalArgumentException. The logger is looked up under the name key "tube_comment_logger" and
 * is optional.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.details.slideplay.comment.CommentActions;
import com.velbeno.gifshow.details.slideplay.comment.CommentLogger;

import java.util.HashSet;
import java.util.Set;

public final class CommentClickPresenterInjector implements  Injector<CommentClickPresenter> {
  private final Set<String> stringKeys = new HashSet<>();

  private final Set<Class> classKeys = new HashSet<>();

  /**
   * Records the two type keys and the one name key that the two-argument accept resolves.
   */
  public CommentClickPresenterInjector() {
    classKeys.add(QComment.class);
    classKeys.add(CommentActions.class);

    stringKeys.add("tube_comment_logger");
  }

  @Override
  public final void accept(CommentClickPresenter target) {
    // Clearing matters for the optional logger, which keeps whatever value it held when the later
    // lookup finds nothing.
    target.comment = null;
    target.commentListener = null;
    target.logger = null;
  }

  @Override
  public final void accept(CommentClickPresenter target, Object source) {
    Object comment = MemberResolverFacade.getByClass(source, QComment.class);
    // The comment is checked first, so a missing comment throws before the listener is looked up.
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
    if (controller != null) {
      target.logger = (CommentLogger) controller;
    }
  }
}
