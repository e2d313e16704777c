package com.velbeno.utility.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Reads and writes fields and calls methods by name, private ones included, searching the class
 * and its superclasses. A failure (no such member, no access, an exception thrown by the method)
 * comes out as an unchecked IllegalStateException.
 */
public final class ReflectionUtils {
  private ReflectionUtils() {
  }

  public static Object getField(Object target, String name) {
    try {
      return findField(target.getClass(), name).get(target);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  public static void setField(Object target, String name, Object value) {
    set(findField(target.getClass(), name), target, value);
  }

  public static void setStaticField(Class<?> type, String name, Object value) {
    set(findField(type, name), null, value);
  }

  /** Calls the instance method of that name whose parameters accept the arguments. */
  public static Object invokeMethod(Object target, String name, Object[] args) {
    return invoke(findMethod(target.getClass(), name, args, false), target, args);
  }

  /** Calls the static method of that name, in the class named, whose parameters accept the arguments. */
  public static Object callStaticMethod(String className, String name, Object[] args) {
    try {
      return invoke(findMethod(Class.forName(className), name, args, true), null, args);
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  private static void set(Field field, Object target, Object value) {
    try {
      if (Modifier.isFinal(field.getModifiers())) {
        // Some runtimes keep the modifiers in a field of Field; elsewhere a final field stays unwritable.
        try {
          Field modifiers = Field.class.getDeclaredField("accessFlags");
          modifiers.setAccessible(true);
          modifiers.setInt(field, field.getModifiers() & ~Modifier.FINAL);
        } catch (NoSuchFieldException ignored) {
          // not Android's runtime
        }
      }
      field.set(target, value);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  private static Object invoke(Method method, Object target, Object[] args) {
    try {
      return method.invoke(target, args);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    } catch (InvocationTargetException e) {
      throw new IllegalStateException(e.getCause());
    }
  }

  private static Field findField(Class<?> type, String name) {
    for (Class<?> c = type; c != null; c = c.getSuperclass()) {
      try {
        Field field = c.getDeclaredField(name);
        field.setAccessible(true);
        return field;
      } catch (NoSuchFieldException ignored) {
        // look in the superclass
      }
    }
    throw new IllegalStateException("no field " + name + " in " + type.getName());
  }

  private static Method findMethod(Class<?> type, String name, Object[] args, boolean isStatic) {
    for (Class<?> c = type; c != null; c = c.getSuperclass()) {
      for (Method method : c.getDeclaredMethods()) {
        if (method.getName().equals(name) && Modifier.isStatic(method.getModifiers()) == isStatic
            && accepts(method.getParameterTypes(), args)) {
          method.setAccessible(true);
          return method;
        }
      }
    }
    throw new IllegalStateException("no method " + name + " in " + type.getName());
  }

  private static boolean accepts(Class<?>[] types, Object[] args) {
    if (types.length != args.length) {
      return false;
    }
    for (int i = 0; i < types.length; i++) {
      Class<?> type = types[i].isPrimitive() ? boxed(types[i]) : types[i];
      if (args[i] == null ? types[i].isPrimitive() : !type.isInstance(args[i])) {
        return false;
      }
    }
    return true;
  }

  private static Class<?> boxed(Class<?> primitive) {
    if (primitive == int.class) {
      return Integer.class;
    } else if (primitive == boolean.class) {
      return Boolean.class;
    } else if (primitive == long.class) {
      return Long.class;
    } else if (primitive == float.class) {
      return Float.class;
    } else if (primitive == double.class) {
      return Double.class;
    } else if (primitive == byte.class) {
      return Byte.class;
    } else if (primitive == short.class) {
      return Short.class;
    }
    return Character.class;
  }
}
