package com.velbeno.gifshow.widget;

import com.velbeno.gifshow.util.PairFactory;
import com.velbeno.gifshow.util.StringPair;

/**
 * Default pair factory
 *
 */

public final class DefaultPairFactory implements PairFactory {
	/**
	 * Passes the arguments straight to the StringPair constructor with the same number of strings,
	 * with no checks or conversion.
	 */
	@Override
	public final StringPair create(String paramString1, String paramString2) {
		return new StringPair(paramString1, paramString2);
	}

	@Override
	public final StringPair create(String paramString1, String paramString2, String paramString3) {
		return new StringPair(paramString1, paramString2, paramString3);
	}
}
