/*
 * Holds a per-instance click time, a click time shared by all instances, and a flag selecting one.
 */
package com.velbeno.gifshow.widget;

public final class ClickTimestamp {
	static long globalLastClick;
	long lastClick;
	boolean useGlobal = false;

	public ClickTimestamp(boolean useGlobal) {
		this.useGlobal = useGlobal;
	}

	public ClickTimestamp() {
		this(false);
	}
}
