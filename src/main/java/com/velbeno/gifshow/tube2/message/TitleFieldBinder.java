/*
 * Fills and clears the title String field of a MessageLabelPresenter from an injection provider, finding the
 * value by its type rather than by a name.
 */
package com.velbeno.gifshow.tube2.message;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;

import java.util.HashSet;
import java.util.Set;

public final class TitleFieldBinder implements FieldInjector {
  private final Set<String> names = new HashSet<>();
  private final Set<Class> supportedTypes = new HashSet<>();

  {
    // String is the one type this binder handles.
    supportedTypes.add(String.class);
  }

  @Override
  public final void clear(Object object) {
    MessageLabelPresenter holder = (MessageLabelPresenter) object;
    holder.title = null;
  }

  @Override
  public final void inject(Object object, Object provider) {
    MessageLabelPresenter holder = (MessageLabelPresenter) object;
    Object instance;
    instance = Injector.getByType(provider, String.class);
    // A missing String aborts injection with IllegalArgumentException, so holder.title keeps its
    // previous value.
    if (instance == null) {
      throw new IllegalArgumentException("mTitle 不能为空");
    }
    holder.title = (String) instance;
  }
}
