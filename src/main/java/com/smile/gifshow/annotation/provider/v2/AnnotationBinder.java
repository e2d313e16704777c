package com.smile.gifshow.annotation.provider.v2;

/**
 * Where an AnnotationProvider binds the accessors of the object it provides: by name or by type.
 */
public interface AnnotationBinder {
  void bind(String name, Accessor accessor);

  void bind(Class type, Accessor accessor);

  void bindKey(String name, Accessor accessor);

  void bindType(Class type, Accessor accessor);

  void put(String name, Accessor accessor);

  void put(Class type, Accessor accessor);

  void bindAccessor(String name, Accessor accessor);

  void bindAccessor(Class type, Accessor accessor);
}
