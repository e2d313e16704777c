/*
 * Binds AuthorPraisePresenter from a lookup object. Comment and photo come by class and are
 * required; the logger comes by the name tube_comment_logger and is optional. unbind nulls all
 * three.
 */
package com.velbeno.gifshow.tube2.slideplay.comment2;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentLogger;

import java.util.HashSet;
import java.util.Set;

public final class AuthorPraisePresenterInjector implements FieldInjector {
  private final Set<String> stringKeys = new HashSet();
  
  private final Set<Class> classKeys = new HashSet();
  
  public AuthorPraisePresenterInjector() {
    this.classKeys.add(QComment.class);
    this.classKeys.add(QPhoto.class);
    // Must equal the name passed to getByName in bind. The other logger-reading injectors here use
    // the same key.
    this.stringKeys.add("tube_comment_logger");
  }
  
  @Override
  public final void bind(Object target, Object source) {
    AuthorPraisePresenter presenter = (AuthorPraisePresenter)target;
    // Comment is checked before photo. A missing one throws IllegalArgumentException and ends
    // bind, so the logger is never read in that case.
    Object object = Injector.getByType(source, QComment.class);
    if (object != null) {
      presenter.comment = (QComment)object;
    } else {
      throw new IllegalArgumentException("mComment 不能为空");
    } 
    object = Injector.getByType(source, QPhoto.class);
    if (object != null) {
      presenter.photo = (QPhoto)object;
    } else {
      throw new IllegalArgumentException("mPhoto 不能为空");
    } 
    // A missing logger is skipped without error and leaves the field as it was.
    object = Injector.getByName(source, "tube_comment_logger");
    if (object != null)
      presenter.logger = (CommentLogger)object; 
  }
  
  @Override
  public final void unbind(Object target) {
    AuthorPraisePresenter presenter = (AuthorPraisePresenter)target;
    presenter.comment = null;
    presenter.photo = null;
    presenter.logger = null;
  }
}
