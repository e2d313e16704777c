/*
 * Supplies display address text; implementers override it, and the default gives an empty string.
 */
package com.velbeno.gifshow.plugin.impl.location;

public interface AddressProvider {
    default String getAddressText() {
        return "";
    }
}
