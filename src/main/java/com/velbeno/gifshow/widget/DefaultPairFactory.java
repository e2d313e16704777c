/*
 * Implements PairFactory by constructing a StringPair directly from the two or three given
 * strings, with no caching or checks on the arguments.
 */
package com.velbeno.gifshow.widget;

import com.velbeno.gifshow.util.PairFactory;
import com.velbeno.gifshow.util.StringPair;

/**
 * Default pair factory
 *
 */

public final class DefaultPairFactory implements PairFactory {
	@Override
	public final StringPair create(String first, String second) {
		return new StringPair(first, second);
	}

	@Override
	public final StringPair create(String first, String second, String third) {
		return new StringPair(first, second, third);
	}
}
