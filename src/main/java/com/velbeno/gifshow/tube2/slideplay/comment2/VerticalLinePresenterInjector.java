/*
 * Binds the single QComment that VerticalLinePresenter reads, looked up by class, and nulls it on
 * unbind.
 */
package com.velbeno.gifshow.tube2.slideplay.comment2;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;

import java.util.HashSet;
import java.util.Set;

public final class VerticalLinePresenterInjector implements FieldInjector {
  /**
   * Stays empty, since no value is read by name.
   */
  private final Set<String> stringKeys = new HashSet();
  
  private final Set<Class> classKeys = new HashSet();
  
  public VerticalLinePresenterInjector() {
    this.classKeys.add(QComment.class);
  }
  
  @Override
  public final void bind(Object target, Object source) {
    VerticalLinePresenter presenter = (VerticalLinePresenter)target;
    // A missing comment throws IllegalArgumentException and leaves the field unassigned.
    Object object = Injector.getByType(source, QComment.class);
    if (object != null) {
      presenter.comment = (QComment)object;
      return;
    } 
    throw new IllegalArgumentException("mComment 不能为空");
  }
  
  @Override
  public final void unbind(Object target) {
    ((VerticalLinePresenter)target).comment = null;
  }
}
