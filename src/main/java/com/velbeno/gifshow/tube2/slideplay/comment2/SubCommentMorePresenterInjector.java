/*
 * Binds the single QComment that SubCommentMorePresenter reads, looked up by class, and clears it
 * on unbind.
 */
package com.velbeno.gifshow.tube2.slideplay.comment2;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;

import java.util.HashSet;
import java.util.Set;

public final class SubCommentMorePresenterInjector implements FieldInjector {
  /**
   * Stays empty, since this injector reads no value by name.
   */
  private final Set<String> stringKeys = new HashSet();
  
  private final Set<Class> classKeys = new HashSet();
  
  public SubCommentMorePresenterInjector() {
    this.classKeys.add(QComment.class);
  }
  
  @Override
  public final void bind(Object target, Object source) {
    SubCommentMorePresenter presenter = (SubCommentMorePresenter)target;
    // A missing comment throws IllegalArgumentException before any field is set, so bind never
    // leaves the presenter with a null comment.
    Object object = Injector.getByType(source, QComment.class);
    if (object != null) {
      presenter.comment = (QComment)object;
      return;
    } 
    throw new IllegalArgumentException("mComment 不能为空");
  }
  
  @Override
  public final void unbind(Object target) {
    ((SubCommentMorePresenter)target).comment = null;
  }
}
