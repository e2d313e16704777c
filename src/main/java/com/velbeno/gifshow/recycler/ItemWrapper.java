/*
 * Base type that wraps one data object, whose field ItemWrapperProvider exposes to providers.
 */
package com.velbeno.gifshow.recycler;

public class ItemWrapper {
  protected Object data;
}
