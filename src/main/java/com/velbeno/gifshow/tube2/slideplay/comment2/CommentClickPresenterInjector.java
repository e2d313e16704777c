/*
 * Binds CommentClickPresenter from a lookup object. Comment and action listener are required and
 * found by class; the logger is optional and found by the name tube_comment_logger. unbind nulls
 * all three.
 */
package com.velbeno.gifshow.tube2.slideplay.comment2;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentActionListener;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentLogger;

import java.util.HashSet;
import java.util.Set;

public final class CommentClickPresenterInjector implements FieldInjector {
  private final Set<String> stringKeys = new HashSet();
  
  private final Set<Class> classKeys = new HashSet();
  
  public CommentClickPresenterInjector() {
    this.classKeys.add(QComment.class);
    this.classKeys.add(CommentActionListener.class);
    this.stringKeys.add("tube_comment_logger");
  }
  
  @Override
  public final void bind(Object target, Object source) {
    CommentClickPresenter presenter = (CommentClickPresenter)target;
    // The comment is checked first; if it is missing, IllegalArgumentException is thrown and the
    // action listener and logger are never read.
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
    object = Injector.getByName(source, "tube_comment_logger");
    // A null logger lookup is not an error and leaves the field as it was.
    if (object != null)
      presenter.logger = (CommentLogger)object; 
  }
  
  @Override
  public final void unbind(Object target) {
    CommentClickPresenter presenter = (CommentClickPresenter)target;
    // Clears every field bind can set, so the presenter keeps no listener or comment reference
    // after unbind.
    presenter.comment = null;
    presenter.actionListener = null;
    presenter.logger = null;
  }
}
