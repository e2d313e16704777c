/*
 * Holds the packages of one type by package id, in insertion order. A later package with the same
 * id replaces the earlier one in place. getPackages copies the values into a new list, so changing
 * that list leaves the group untouched.
 */
package com.velbeno.plugin.emotion.manager;

import com.velbeno.plugin.emotion.data.EmotionPackage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class EmotionPackageGroup {
    public Map<String, EmotionPackage> packagesById = Collections.synchronizedMap(new LinkedHashMap<>());

    public final void addPackage(String id, EmotionPackage pkg) {
        packagesById.put(id, pkg);
    }

    public final List<EmotionPackage> getPackages() {
        if (packagesById.values() == null) {
            return Collections.emptyList();
        }
        return new ArrayList<>(packagesById.values());
    }
}
