package com.kuaishou.dfp.common.device;

/**
 * Tracks whether the device environment changed since the last fingerprint. Watermelon holds a
 * reference of this type and calls none of its members, so it has none.
 */
public final class EnvChangeTracker {
}
