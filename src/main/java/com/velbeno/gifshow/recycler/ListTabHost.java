/*
 * Holds a single untyped protected value that subclasses and package classes can read and set.
 */
package com.velbeno.gifshow.recycler;

public class ListTabHost {
    protected Object value;

}
