/*
 * Keeps one value per biz key in a concurrent map, creating it on first use through the subclass's
 * create. get maps a null or empty biz to the main key and returns the cached value if there is
 * one. Otherwise it calls createInstance, which makes and stores the value once per key, until
 * clear, on both newer and older Android versions. The static helpers translate between a caller's
 * biz string and the main key.
 */
package com.kwai.middleware.bizbase;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Keep
public abstract class BizDispatcher<V> {
    // fixed main biz
    private static final String MAIN_BIZ = "";

    public static final int INIT_CAPACITY = 4;

    protected final Map<String, V> mMultiton = new ConcurrentHashMap<>(INIT_CAPACITY);

    @NonNull
    public V get(@Nullable String biz) {
        String key = getStringOrMain(biz);
        V v;
        // Fast path: an existing value is read without taking any lock.
        if (mMultiton.containsKey(key)) {
            v = mMultiton.get(key);
        } else {
            v = createInstance(key);
        }
        return v;
    }

    /**
     * For traversal
     *
     * @return all values
     */
    public Collection<V> all() {
        return mMultiton.values();
    }

    protected V createInstance(String key) {
        V v;
        // computeIfAbsent exists from API 24 on and runs create atomically per key. Older versions
        // use double-checked locking on the map itself, so create still runs only once per key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            v = mMultiton.computeIfAbsent(key, this::create);
        } else {
            if (!mMultiton.containsKey(key)) {
                synchronized (mMultiton) {
                    if (!mMultiton.containsKey(key)) {
                        v = create(key);
                        mMultiton.put(key, v);
                    } else {
                        v = mMultiton.get(key);
                    }
                }
            } else {
                v = mMultiton.get(key);
            }
        }
        return v;
    }

    /**
     * Takes the same monitor as the older-API creation path, so clearing cannot interleave with a
     * check-and-put there.
     */
    public void clear() {
        synchronized (mMultiton) {
            mMultiton.clear();
        }
    }

    protected abstract V create(String biz);

    public static String getStringOrMain(String biz) {
        // Null and empty both become the main key, so get(null) and get("") return the same value.
        return TextUtils.isEmpty(biz) ? MAIN_BIZ : biz;
    }

    public static String getNonMainOrNull(String biz) {
        return isMainBiz(biz) ? null : biz;
    }

    public static boolean isMainBiz(String biz) {
        // Null also counts as main here, so getNonMainOrNull(null) and getNonMainOrNull("") both
        // return null.
        return null == biz || TextUtils.equals(MAIN_BIZ, biz);
    }

    public static boolean notMainBiz(String biz) {
        return !isMainBiz(biz);
    }
}
