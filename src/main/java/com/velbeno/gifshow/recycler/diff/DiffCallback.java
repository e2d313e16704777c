/*
 * Item identity and content comparisons that AsyncListDiffer hands to DiffUtil.
 */
package com.velbeno.gifshow.recycler.diff;

public abstract class DiffCallback<T> {
    public abstract boolean areContentsTheSame(T t, T t2);

    public abstract boolean areItemsTheSame(T t, T t2);
}
