/*
 * Marks a Provider that yields the collection of startup modules.
 */
package com.velbeno.gifshow.init;

import com.velbeno.utility.function.Provider;

import java.util.Collection;

public interface InitModuleProvider extends Provider<Collection<InitModule>> {
}
