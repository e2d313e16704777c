/*
 * Collects the interfaces declared directly by a class and by each of its superclasses into a set,
 * so an interface reached twice appears only once in the returned array.
 */
package kuaishou.perf.util.tool;

import androidx.annotation.Keep;

import java.util.Arrays;
import java.util.HashSet;

@Keep
public class MethodParameterUtils {
  private MethodParameterUtils() {
  }
  
  public static Class<?>[] getAllInterface(Class clazz) {
    HashSet<Class<?>> allInterfaceSet = new HashSet<>();
    getAllInterfaces(clazz, allInterfaceSet);
    Class[] classes = new Class[allInterfaceSet.size()];
    allInterfaceSet.toArray(classes);
    
    return classes;
  }
  
  /**
   * Adds to the caller's set. Superinterfaces of the found interfaces are not followed, since
   * getInterfaces is called only on classes in the chain.
   */
  public static void getAllInterfaces(Class clazz, HashSet<Class<?>> allInterfaceSet) {
    for (; ; ) {
      Class<?>[] interfaces = clazz.getInterfaces();
      if (interfaces.length != 0) {
        allInterfaceSet.addAll(Arrays.asList(interfaces));
      }
      // The check comes after collecting, so the last class below Object is still scanned before
      // the walk stops.
      if (clazz.getSuperclass() == Object.class) {
        break;
      }
      clazz = clazz.getSuperclass();
    }
  }
}
