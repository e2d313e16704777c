/*
 * Base for recycler adapters whose diffing compares items by reference and by equals.
 */
package com.velbeno.gifshow.widget

import com.velbeno.gifshow.recycler.RecyclerAdapter

abstract class BaseListAdapter<MODEL> : RecyclerAdapter<MODEL>(ModelDiffCallback())
