/*
 * Wraps a single value for ObjectHolderInjector to expose through a binder.
 */
package com.velbeno.gifshow.recycler;

public class ObjectHolder {

    protected Object value;
}
