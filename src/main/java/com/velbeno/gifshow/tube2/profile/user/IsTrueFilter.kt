/*
 * Predicate that returns its Boolean input unchanged, so only true values pass.
 */
package com.velbeno.gifshow.tube2.profile.user

import io.reactivex.functions.Predicate

object IsTrueFilter : Predicate<Boolean> {
    override fun test(value: Boolean): Boolean = value
}
