/*
 * Fills an AvatarPresenter's comment, listener, photo and logger fields from a lookup object, and
 * clears them on unbind. The first three are resolved by class and required; the logger is
 * resolved by name and optional.
 */
package com.velbeno.gifshow.tube2.slideplay.comment2;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentActionListener;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentLogger;

import java.util.HashSet;
import java.util.Set;

public final class CommentActionPresenterInjector implements FieldInjector {
  private final Set<String> stringKeys = new HashSet();
  
  private final Set<Class> classKeys = new HashSet();
  
  /**
   * The same four keys CommentUserNamePresenterInjector registers.
   */
  public CommentActionPresenterInjector() {
    this.classKeys.add(QComment.class);
    this.classKeys.add(CommentActionListener.class);
    this.classKeys.add(QPhoto.class);
    this.stringKeys.add("tube_comment_logger");
  }
  
  @Override
  public final void bind(Object target, Object source) {
    AvatarPresenter presenter = (AvatarPresenter)target;
    // A missing comment, listener or photo throws IllegalArgumentException, checked in that order,
    // so a failed bind can leave the presenter partly filled.
    Object object = Injector.getByType(source, QComment.class);
    if (object != null) {
      presenter.comment = (QComment)object;
    } else {
      throw new IllegalArgumentException("mComment 不能为空");
    } 
    object = Injector.getByType(source, CommentActionListener.class);
    // The action listener goes into the field named listener, not actionListener as in the other
    // presenters.
    if (object != null) {
      presenter.listener = (CommentActionListener)object;
    } else {
      throw new IllegalArgumentException("mCommentActionListener 不能为空");
    } 
    object = Injector.getByType(source, QPhoto.class);
    if (object != null) {
      presenter.photo = (QPhoto)object;
    } else {
      throw new IllegalArgumentException("mPhoto 不能为空");
    } 
    // An absent logger is tolerated, and the field keeps its prior value.
    object = Injector.getByName(source, "tube_comment_logger");
    if (object != null)
      presenter.logger = (CommentLogger)object; 
  }
  
  @Override
  public final void unbind(Object target) {
    // Nulls all four fields, the logger included.
    AvatarPresenter presenter = (AvatarPresenter)target;
    presenter.comment = null;
    presenter.listener = null;
    presenter.photo = null;
    presenter.logger = null;
  }
}
