/*
 * An empty final class with no members.
 */
package com.velbeno.gifshow.recycler.helper;

public final class RecyclerStub {
}
