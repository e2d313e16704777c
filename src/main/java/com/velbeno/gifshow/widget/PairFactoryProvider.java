/*
 * Declares a single accessor through which a PairFactory instance is obtained.
 */
package com.velbeno.gifshow.widget;

import com.velbeno.gifshow.util.PairFactory;

public abstract interface PairFactoryProvider {
	public abstract PairFactory getPairFactory();
}
