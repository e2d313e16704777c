/*
 * Binds CommentUserNamePresenter from a lookup object. Comment, action listener and photo are
 * found by class and are required; the logger is found by name and is optional. unbind nulls all
 * four.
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

public final class CommentUserNamePresenterInjector implements FieldInjector {
  private final Set<String> stringKeys = new HashSet();
  
  private final Set<Class> classKeys = new HashSet();
  
  /**
   * classKeys and stringKeys mirror the lookups in bind and are filled only here.
   */
  public CommentUserNamePresenterInjector() {
    this.classKeys.add(QComment.class);
    this.classKeys.add(CommentActionListener.class);
    this.classKeys.add(QPhoto.class);
    this.stringKeys.add("tube_comment_logger");
  }
  
  @Override
  public final void bind(Object target, Object source) {
    CommentUserNamePresenter presenter = (CommentUserNamePresenter)target;
    // Failures follow the order comment, action listener, photo. The first null lookup throws
    // IllegalArgumentException with a message naming that field, and the remaining fields are not
    // assigned.
    Object object = Injector.getByType(source, QComment.class);
    if (object != null) {
      presenter.comment = (QComment)object;
    } else {
      throw new IllegalArgumentException("mComment 不能为空");
    } 
    object = Injector.getByType(source, CommentActionListener.class);
    if (object != null) {
      presenter.actionListener = (CommentActionListener)object;
    } else {
      throw new IllegalArgumentException("mCommentActionListener 不能为空");
    } 
    object = Injector.getByType(source, QPhoto.class);
    if (object != null) {
      presenter.photo = (QPhoto)object;
    } else {
      throw new IllegalArgumentException("mPhoto 不能为空");
    } 
    // The logger is looked up by the name tube_comment_logger rather than by class. A null result
    // leaves the field unchanged instead of failing.
    object = Injector.getByName(source, "tube_comment_logger");
    if (object != null)
      presenter.logger = (CommentLogger)object; 
  }
  
  @Override
  public final void unbind(Object target) {
    CommentUserNamePresenter presenter = (CommentUserNamePresenter)target;
    // Nulls every field, the optional logger included, so after unbind a later bind sets the
    // logger only if the lookup finds one.
    presenter.comment = null;
    presenter.actionListener = null;
    presenter.photo = null;
    presenter.logger = null;
  }
}
