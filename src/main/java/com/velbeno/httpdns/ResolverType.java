package com.velbeno.httpdns;

/**
 * How an IpRecord was resolved; mValue is the name IpRecord stores.
 */
public enum ResolverType {
    HTTP("http");

    public final String mValue;

    ResolverType(String value) {
        mValue = value;
    }
}
