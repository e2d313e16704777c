/*
 * Marker kept at runtime on a nested HookCallback class so that HookBase does not instantiate or
 * register it.
 */
package kuaishou.perf.util.hook;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SkipHook {

}
