package com.kuaishou.dfp.common.device;

/**
 * Tracks whether the device environment changed since the last fingerprint. Watermelon only holds
 * a reference of this type; nothing in this build calls into it.
 */
public final class EnvChangeTracker {
}
