/*
 * Annotation kept at runtime that carries a single string value, which can be read by reflection.
 */
package kuaishou.perf.util.hook;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface HookName {
    String value();
}
