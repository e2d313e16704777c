package com.smile.gifshow.annotation.provider.v2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The members of the objects a presenter is bound with, as accessors by name and by type. Each
 * object is added through the provider generated for its class (see ProviderFactory); an object
 * whose class has none is reachable by its own type, a NamedValue by its key, and a Map's entries
 * by their keys. A later accessor for the same name or type replaces the earlier one.
 */
public class BindingTarget implements AccessorRegistry, AnnotationBinder {
  public final Map<String, Accessor> nameAccessors = new LinkedHashMap<>();
  public final Map<Class, Accessor> classAccessors = new LinkedHashMap<>();
  private final Set<Object> objects = new LinkedHashSet<>();
  /** Provider and object pairs being bound right now, innermost last. */
  private final List<Object[]> binding = new ArrayList<>();

  /** Adds one object and everything its providers expose. */
  public void addObject(Object object) {
    if (object == null) {
      return;
    }
    if (object instanceof com.smile.gifshow.annotation.injector.NamedValue) {
      com.smile.gifshow.annotation.injector.NamedValue named =
          (com.smile.gifshow.annotation.injector.NamedValue) object;
      final Object value = named.value;
      nameAccessors.put(named.key, new Accessor() {
        @Override
        public Object get() {
          return value;
        }
      });
      return;
    }
    if (object instanceof Object[]) {
      for (Object each : (Object[]) object) {
        addObject(each);
      }
      return;
    }
    if (object instanceof Iterable && !(object instanceof Map)) {
      for (Object each : (Iterable) object) {
        addObject(each);
      }
      return;
    }
    new ClassProvider(object.getClass()).bind(this, object);
  }

  /** Makes the object reachable by its own class; called for every object bound. */
  void putSelf(final Object object) {
    objects.add(object);
    classAccessors.put(object.getClass(), new Accessor() {
      @Override
      public Object get() {
        return object;
      }
    });
    if (object instanceof Map) {
      final Map map = (Map) object;
      for (Object key : map.keySet()) {
        if (key instanceof String) {
          final String name = (String) key;
          nameAccessors.put(name, new Accessor() {
            @Override
            public Object get() {
              return map.get(name);
            }

            @Override
            public void set(Object value) {
              map.put(name, value);
            }
          });
        }
      }
    }
  }

  /** Whether a provider of the same class is binding object right now. */
  boolean isBinding(Object provider, Object object) {
    for (Object[] pair : binding) {
      if (pair[0].getClass() == provider.getClass() && pair[1] == object) {
        return true;
      }
    }
    return false;
  }

  boolean isBindingObject(Object object) {
    for (Object[] pair : binding) {
      if (pair[1] == object) {
        return true;
      }
    }
    return false;
  }

  void enter(Object provider, Object object) {
    binding.add(new Object[] {provider, object});
  }

  void leave() {
    binding.remove(binding.size() - 1);
  }

  public Accessor getAccessor(String name) {
    return nameAccessors.get(name);
  }

  /** The value bound under type, else the first bound value that is an instance of it. */
  public <T> T get(Class<T> type) {
    Accessor accessor = classAccessors.get(type);
    if (accessor != null) {
      return (T) accessor.get();
    }
    for (Accessor each : new ArrayList<>(classAccessors.values())) {
      Object value = each.get();
      if (type.isInstance(value)) {
        return (T) value;
      }
    }
    return null;
  }

  /** A copy of the bound objects, so callers may change it. */
  public Set<Object> getAllObjects() {
    return new HashSet<>(objects);
  }

  @Override
  public void put(String name, Accessor accessor) {
    nameAccessors.put(name, accessor);
  }

  @Override
  public void put(Class type, Accessor accessor) {
    classAccessors.put(type, accessor);
  }

  @Override
  public void putByName(String name, Accessor accessor) {
    put(name, accessor);
  }

  @Override
  public void putByClass(Class type, Accessor accessor) {
    put(type, accessor);
  }

  @Override
  public void putType(Class type, Accessor accessor) {
    put(type, accessor);
  }

  public void putByType(Class type, Accessor accessor) {
    put(type, accessor);
  }

  @Override
  public void add(String name, Accessor accessor) {
    put(name, accessor);
  }

  @Override
  public void add(Class type, Accessor accessor) {
    put(type, accessor);
  }

  @Override
  public void bind(String name, Accessor accessor) {
    put(name, accessor);
  }

  @Override
  public void bind(Class type, Accessor accessor) {
    put(type, accessor);
  }

  @Override
  public void bindKey(String name, Accessor accessor) {
    put(name, accessor);
  }

  @Override
  public void bindType(Class type, Accessor accessor) {
    put(type, accessor);
  }

  @Override
  public void bindAccessor(String name, Accessor accessor) {
    put(name, accessor);
  }

  @Override
  public void bindAccessor(Class type, Accessor accessor) {
    put(type, accessor);
  }

  public void bindByKey(String name, Accessor accessor) {
    put(name, accessor);
  }

  public void bindByType(Class type, Accessor accessor) {
    put(type, accessor);
  }

  public void register(String name, Accessor accessor) {
    put(name, accessor);
  }

  public void register(Class type, Accessor accessor) {
    put(type, accessor);
  }

  public void registerByName(String name, Accessor accessor) {
    put(name, accessor);
  }

  public void registerByType(Class type, Accessor accessor) {
    put(type, accessor);
  }

  public void addAccessor(String name, Accessor accessor) {
    put(name, accessor);
  }

  public void addAccessor(Class type, Accessor accessor) {
    put(type, accessor);
  }

  public void addFieldAccessor(String name, Accessor accessor) {
    put(name, accessor);
  }

  public void addTypeAccessor(Class type, Accessor accessor) {
    put(type, accessor);
  }
}
