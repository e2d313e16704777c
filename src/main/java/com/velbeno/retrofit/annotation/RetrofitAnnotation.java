package com.velbeno.retrofit.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a service method with its retry policy: {@code primary} is the number of retries on a
 * network failure, {@code secondary} the delay between them in seconds. RetrofitFactory reads it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RetrofitAnnotation {
    int primary() default 0;

    int secondary() default 0;
}
