/*
 * Marks a hook set with the class whose nested callback types HookBase registers, plus a method
 * name and a description. It is kept at runtime for that reflective lookup.
 */
package kuaishou.perf.util.hook;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HookTarget {
    Class<?> targetClass();

    String methodName();

    String description();
}
