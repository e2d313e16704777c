/*
 * Contract for turning a host name into a non-null list of IpRecord.
 */
package com.velbeno.httpdns;

import androidx.annotation.NonNull;

import java.util.List;

public interface HostResolver {
    @NonNull
    List<IpRecord> resolve(String str);
}
