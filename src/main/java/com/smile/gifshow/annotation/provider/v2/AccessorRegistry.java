package com.smile.gifshow.annotation.provider.v2;

/**
 * Where an AccessorProvider puts the accessors of the object it binds: by name or by type.
 */
public interface AccessorRegistry {
  void put(String name, Accessor accessor);

  void put(Class type, Accessor accessor);

  void putByName(String name, Accessor accessor);

  void putByClass(Class type, Accessor accessor);

  void putType(Class type, Accessor accessor);

  void add(String name, Accessor accessor);

  void add(Class type, Accessor accessor);
}
