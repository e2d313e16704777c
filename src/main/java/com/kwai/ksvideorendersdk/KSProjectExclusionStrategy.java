/*
 * Gson exclusion strategy that leaves out every field carrying the DoNotExpose annotation and
 * never skips a whole class.
 */
package com.kwai.ksvideorendersdk;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class KSProjectExclusionStrategy implements ExclusionStrategy {
    public boolean shouldSkipField(FieldAttributes fieldAttributes) {
        return fieldAttributes.getAnnotation(DoNotExpose.class) != null;
    }

    public boolean shouldSkipClass(Class<?> cls) {
        return false;
    }
}
