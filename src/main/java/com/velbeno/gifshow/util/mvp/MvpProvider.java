package com.velbeno.gifshow.util.mvp;

import com.smile.gifshow.annotation.injector.Holder;
import com.smile.gifshow.annotation.injector.MemberResolver;
import com.velbeno.gifshow.util.annotation.AnnotationAccessor;

import java.util.Set;

/**
 * The member lookup InjectHelper reads through (MVPInitModule installs it): the annotation
 * accessors of the binding source.
 */
public final class MvpProvider extends MemberResolver {
  private final MemberResolver accessor = new AnnotationAccessor();

  @Override
  public <T> T getByName(Object object, String name) {
    return accessor.getByName(object, name);
  }

  @Override
  public <T> T getByClass(Object object, Class<T> clazz) {
    return accessor.getByClass(object, clazz);
  }

  @Override
  public <R extends Holder> R getHolder(Object object, String name, Class holderClass) {
    return accessor.getHolder(object, name, holderClass);
  }

  @Override
  public Set<String> getFieldNames(Object object) {
    return accessor.getFieldNames(object);
  }

  @Override
  public Set<Class> getInjectedClasses(Object object) {
    return accessor.getInjectedClasses(object);
  }

  @Override
  public Set<Object> getInjectedObjects(Object object) {
    return accessor.getInjectedObjects(object);
  }
}
