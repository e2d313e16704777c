/*
 * Fills and clears the notifyView field of a NotifyMessageItem, finding the value in the provider
 * by its NotifyView type; clear sets the field back to null.
 */
package com.velbeno.gifshow.tube2.message;

import com.kwai.middleware.notify.model.NotifyView;
import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;

import java.util.HashSet;
import java.util.Set;

public final class NotifyViewFieldBinder implements FieldInjector {
  private final Set<String> names = new HashSet<>();
  private final Set<Class> supportedTypes = new HashSet<>();

  {
    supportedTypes.add(NotifyView.class);
  }

  @Override
  public final void clear(Object object) {
    NotifyMessageItem holder = (NotifyMessageItem) object;
    holder.notifyView = null;
  }

  @Override
  public final void inject(Object object, Object provider) {
    NotifyMessageItem holder = (NotifyMessageItem) object;
    Object instance;
    instance = Injector.getByType(provider, NotifyView.class);
    // No NotifyView in the provider throws IllegalArgumentException before the assignment, so the
    // holder keeps its previous messageModel.
    if (instance == null) {
      throw new IllegalArgumentException("messageModel 不能为空");
    }
    holder.notifyView = (NotifyView) instance;
  }
}
