/*
 * Copies varargs items into a new, resizable ArrayList presized to the item count; if the bulk
 * addAll throws, the items are added one by one instead.
 */
package com.kwai.middleware.azeroth.utils;

import java.util.ArrayList;
import java.util.Arrays;

public final class ListUtils {
    public static <T> ArrayList<T> asList(T... items) {
        ArrayList<T> arrayList = new ArrayList<>(items.length);
        try {
            arrayList.addAll(Arrays.asList(items));
        } catch (Exception e) {
            for (T item : items) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }
}
