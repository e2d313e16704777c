/*
 * Null-aware helpers: hash folds a value's hashCode (null counts as 0) into a running hash as 37 *
 * hash + valueHash, and equal treats two nulls as equal.
 */
package com.kwai.quic.httpparse.util;

public final class HashUtil {

    public static int hash(int hash, Object value) {
        return combine(hash, value != null ? value.hashCode() : 0);
    }

    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private static int combine(int result, int valueHash) {
        return 37 * result + valueHash;
    }
}
