/*
 * Keeps all objects' named values in one static WeakHashMap from object to a name-to-value
 * HashMap, so an object's values vanish once it is collected. Keys match by equals and hashCode,
 * so equal objects share one set of values. Each access locks that map. field wraps the found
 * value in a new holder, whose get gives null if the object, its map or the name is missing.
 */
package kuaishou.perf.util.tool;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Named values attached to an object that has no field for them; they go away with the object.
 * on(object).set(name, value) stores one, on(object).field(name).get() reads it back.
 */
public final class ExtraHolder {

    private static final Map<Object, Map<String, Object>> sExtras = new WeakHashMap<>();

    private final Object mObject;

    private ExtraHolder(Object object) {
        mObject = object;
    }

    public static ExtraHolder on(Object object) {
        return new ExtraHolder(object);
    }

    public ExtraHolder set(String name, Object value) {
        if (mObject != null) {
            synchronized (sExtras) {
                Map<String, Object> extras = sExtras.get(mObject);
                // The first set on an object creates its inner map.
                if (extras == null) {
                    extras = new HashMap<>();
                    sExtras.put(mObject, extras);
                }
                extras.put(name, value);
            }
        }
        return this;
    }

    public ExtraHolder field(String name) {
        if (mObject == null) {
            return new ExtraHolder(null);
        }
        synchronized (sExtras) {
            Map<String, Object> extras = sExtras.get(mObject);
            return new ExtraHolder(extras == null ? null : extras.get(name));
        }
    }

    public Object get() {
        return mObject;
    }
}
