/*
 * Fills and clears the injected fields of AvatarPresenter: comment, listener, photo and
 * controller. The QComment, CommentActions and QPhoto values are resolved by type and are
 * required, and each throws IllegalArgumentException when absent. The object under the name key
 * "tube_comment_logger" is optional and is stored as a CommentLogger in the controller field.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.details.slideplay.comment.CommentActions;
import com.velbeno.gifshow.details.slideplay.comment.CommentLogger;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.HashSet;
import java.util.Set;

public final class CommentPresenterInjector implements Injector<AvatarPresenter> {
  private final Set<String> stringKeys = new HashSet<>();

  private final Set<Class> classKeys = new HashSet<>();

  public CommentPresenterInjector() {
    classKeys.add(QComment.class);
    classKeys.add(CommentActions.class);
    classKeys.add(QPhoto.class);

    stringKeys.add("tube_comment_logger");
  }

  @Override
  public final void accept(AvatarPresenter target) {
    // Clearing matters for controller, which otherwise keeps its old value when a later logger
    // lookup finds nothing.
    target.comment = null;
    target.listener = null;
    target.photo = null;
    target.controller = null;
  }

  @Override
  public final void accept(AvatarPresenter target, Object source) {
    // The required lookups run in the order comment, listener, photo. A missing photo therefore
    // throws after comment and listener have already been assigned.
    Object comment = MemberResolverFacade.getByClass(source, QComment.class);
    if (comment == null) {
      throw new IllegalArgumentException("mComment 不能为空");
    }
    target.comment = (QComment) comment;

    Object listener = MemberResolverFacade.getByClass(source, CommentActions.class);
    if (listener == null) {
      throw new IllegalArgumentException("mCommentActionListener 不能为空");
    }
    target.listener = (CommentActions) listener;

    Object photo = MemberResolverFacade.getByClass(source, QPhoto.class);
    if (photo == null) {
      throw new IllegalArgumentException("mPhoto 不能为空");
    }
    target.photo = (QPhoto) photo;

    Object controller = MemberResolverFacade.getByName(source, "tube_comment_logger");
    if (controller != null) {
      target.controller = (CommentLogger) controller;
    }
  }
}
